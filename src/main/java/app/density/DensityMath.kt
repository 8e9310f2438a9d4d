package app.density

import androidx.compose.ui.unit.Dp

/** Dp values as the lowered code holds them (plain floats): Compose's own equality and text of a Dp. */
object DensityMath {
    @JvmStatic
    fun approxEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun toText(value: Float): String = Dp(value).toString()
}
