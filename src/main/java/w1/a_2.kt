// AndroidX core's ColorUtils under the shrunk name the lowered code calls.
package w1

import androidx.core.graphics.ColorUtils

object a_2 {
    /** compositeColors(foreground, background). */
    @JvmStatic
    fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    /** setAlphaComponent(color, alpha). */
    @JvmStatic
    fun d(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
