// Kotlin's rounding (kotlin.math) under the shrunk name the lowered code calls.
package vn

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object c_2 {
    /** roundToInt */
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()

    /** roundToLong */
    @JvmStatic
    fun c(value: Double): Long = value.roundToLong()
}
