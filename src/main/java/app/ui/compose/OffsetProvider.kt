package app.ui.compose

import app.density.Density
import app.density.IntOffset
import app.math.MathUtils

class OffsetProvider(
    val xDp: Float,
    val yPx: Int,
) : (Density) -> IntOffset {
    /**
     * Masking y to 32 bits keeps a negative y, such as -1, from filling the x half.
     */
    override fun invoke(d: Density): IntOffset {
        // x in the high 32 bits, y in the low 32 bits
        val packed = (MathUtils.roundToInt(xDp).toLong() shl 32) or (yPx.toLong() and 0xffffffffL)
        return IntOffset(packed)
    }
}
