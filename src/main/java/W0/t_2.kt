// Compose's font weights under the shrunk name the lowered text calls read.
package W0

import androidx.compose.ui.text.font.FontWeight

object t_2 {
    /** SemiBold: the weight of titles. */
    @JvmField
    val l: FontWeight = FontWeight.SemiBold
}
