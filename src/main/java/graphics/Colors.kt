// Compose colours the lowered code reads as packed values (Colors.*).
package graphics

import androidx.compose.ui.graphics.Color
import app.support.colorOf

object Colors {
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val gray: Long = Color.Gray.value.toLong()
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** The colour with [alpha]. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = withAlpha(color, alpha)

    /** The Color a packed colour holds. */
    operator fun invoke(color: Long): Color = colorOf(color)

    /** The light text colour SharedUtils reads (white). */
    @JvmField val LIGHT: Long = Color.White.value.toLong()

    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second

    /** Whether [color] is the colour [packed] holds. */
    @JvmStatic
    fun same(color: Color, packed: Long): Boolean = color.value.toLong() == packed
}
