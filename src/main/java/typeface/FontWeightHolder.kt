// The app's font weights the lowered text calls read as FontWeightHolder.* (Compose's FontWeight).
package typeface

import androidx.compose.ui.text.font.FontWeight

object FontWeightHolder {
    @JvmField val Default: FontWeight = FontWeight.Normal
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val regular: FontWeight = FontWeight.Normal
    @JvmField val bodyWeight: FontWeight = FontWeight.Normal
    @JvmField val Medium: FontWeight = FontWeight.Medium
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val emphasis: FontWeight = FontWeight.Medium
    @JvmField val SemiBold: FontWeight = FontWeight.SemiBold
    @JvmField val ButtonWeight: FontWeight = FontWeight.SemiBold
    @JvmField val buttonWeight: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val titleWeight: FontWeight = FontWeight.Bold
    @JvmField val HEADLINE_WEIGHT: FontWeight = FontWeight.Bold
}
