// The shrunk names under which the tree's screens read Compose's named colours (Color.White, Color.Black).
package v3

import androidx.compose.ui.graphics.Color

object r_2 {
    val b: Color = Color.Black
    val e: Color = Color.White

    /** Transparent and Unspecified, packed. */
    @JvmField val h: Long = Color.Transparent.value.toLong()
    @JvmField val i: Long = Color.Unspecified.value.toLong()

    /** copy(alpha = [alpha]) of a packed colour. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** copy(alpha = [alpha]) of a colour, packed. */
    @JvmStatic
    fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()

    /** Color.White, packed (for the lowered Java code). */
    @JvmField val white: Long = Color.White.value.toLong()

    /** A warning's colour, packed (the dev settings' remaining generations when none is used; Color.Red is inferred). */
    @JvmField val f: Long = Color.Red.value.toLong()
}
