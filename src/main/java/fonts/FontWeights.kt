// Compose's font weights under the names the lowered screens read.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
}
