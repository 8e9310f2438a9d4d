package mathutil

import kotlin.math.roundToInt

/** The rounding helper the drawing code calls. */
object MathUtils {
    /** [value] rounded to the nearest Int. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
