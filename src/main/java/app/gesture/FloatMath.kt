package app.gesture

import kotlin.math.abs

object FloatMath {
    /** Whether [value] is zero within a float's rounding (1e-6). */
    @JvmStatic
    fun isNearZero(value: Float): Boolean = abs(value) < 1e-6f
}
