// The app's theme colours that the lowered screens read by shrunk names.
package xa0

import androidx.compose.ui.graphics.Color

object a_2 {
    /** The primary button colour. */
    val b: Color = Color(0xFF6200EE)

    /** The outline of fields and cards. */
    val k: Color = Color(0xFF5A5A66)

    /** The background of the walkthrough's review cards and the preset cards' placeholder. */
    @JvmField val o: Long = 0xFF1E1E1EL shl 32

    /** The review stars' colour. */
    @JvmField val G: Long = 0xFFFFC107L shl 32

    /** The divider between a review's author and its title. */
    @JvmField val r: Long = 0xFF444444L shl 32

    /** The dark end of the preset card's label gradient. */
    @JvmField val c: Long = 0xFF121216L shl 32

    /** The media picker's message when it has nothing to show (grey, readable on the dark picker). */
    @JvmField val q: Long = 0xFFB0B0B8L shl 32

    /** The background of CommonUtils.FlowRow's row of tabs, whose labels are white. */
    @JvmField val w: Long = 0xFF2A2A30L shl 32
}
