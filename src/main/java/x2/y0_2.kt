// Material's ripple under the shrunk name the lowered code calls.
package x2

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material.ripple
import androidx.compose.ui.unit.Dp

object y0_2 {
    /** An unbounded ripple of [radius] dp (the defaults of bounded and colour). */
    @JvmStatic
    fun a(radius: Float, defaults: Int): IndicationNodeFactory = ripple(bounded = false, radius = Dp(radius))
}
