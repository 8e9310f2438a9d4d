// The font weights the lowered home pieces read under this name.
package font

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    /** A title's weight (bold). */
    @JvmField
    val titleWeight: FontWeight = FontWeight.Bold
}
