package app.math

import kotlin.math.roundToInt as kotlinRoundToInt

/** Rounding as the offset lambdas call it (kotlin.math.roundToInt under a static name). */
object MathUtils {
    fun roundToInt(value: Float): Int = value.kotlinRoundToInt()
}
