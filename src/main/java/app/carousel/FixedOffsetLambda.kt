package app.carousel

import app.density.Density
import app.density.IntOffset
import app.math.MathUtils

class FixedOffsetLambda(private val dx: Float, private val dy: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // x comes from dx + dy rounded, and y is always 0, so the offset is horizontal only.
        val x = MathUtils.roundToInt(dx + dy)
        val y = 0
        // x in the high 32 bits, y in the low 32 bits
        return IntOffset((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
    }
}
