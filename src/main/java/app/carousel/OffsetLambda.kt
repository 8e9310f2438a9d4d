/*
 * A single callable whose result depends on kind. Kinds 0 through 4 cast the argument to Density
 * and return an IntOffset with x set to fraction rounded and y zero. Any other kind returns
 * whether fraction lies strictly between 0 and 1.
 */
package app.carousel

import app.density.Density
import app.density.IntOffset
import app.math.MathUtils

class OffsetLambda(private val fraction: Float, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0, 1, 2, 3, 4 -> {
            value as Density
            val x = MathUtils.roundToInt(fraction)
            val y = 0
            // x in the high 32 bits, y in the low 32 bits
            val packedValue = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
            val position = packedValue
            IntOffset(position)
        }
        else -> {
            value as Float
            (fraction.toDouble() in (0.0..1.0) && fraction !in arrayOf(0f, 1f))
        }
    }
}
