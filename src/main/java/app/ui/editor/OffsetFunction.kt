/*
 * Computes an integer offset that centres an inner item horizontally within an outer one, with its
 * top placed at a corner-radius distance.
 */
package app.ui.editor

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

class OffsetFunction(
    private val outerSize: Float,
    private val innerSize: Float,
    private val cornerRadius: Float,
) : (Density) -> IntOffset {

    override fun invoke(
        d: Density,
    ): IntOffset {

        // Example: outer 100 and inner 40 give a gap of 30, which the density then rounds to
        // pixels.
        val x =
            d.roundToPx(
                (outerSize - innerSize) / 2f
            )

        // The radius is only rounded, with no density scaling.
        val y =
            cornerRadius.roundToInt()

        return IntOffset(x, y)
    }
}
