// Compose's font weights under the names the lowered screens read (ComposeScreenHelpers imports them from here: a class in
// package `fonts` would put a `fonts` directory on the class path, which Robolectric's native runtime takes for the system fonts).
package fontweights

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
}
