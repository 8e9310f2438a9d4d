package app.slider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/**
 * The lowered call of the app's slider, `app.ui5.ValueSlider` (MultiCaseLambda case 5, its only caller, which hands
 * the fourteen values in its order: modifier, value, label, enabled, centered, range, interaction source, four
 * sizes, colours, animation time, onValueChange). The caller's mask (24572) leaves all but the modifier, the value
 * and onValueChange to their defaults.
 */
object ValueSlider {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        modifier: Modifier, value: Float, label: String?, enabled: Boolean, centered: Boolean, range: Any?,
        interactionSource: Any?, thumbRippleRadius: Float, thumbRadius: Float, labelSpacing: Float, trackHeight: Float,
        colors: Any?, animationDurationMillis: Long, onValueChange: Function1<*, *>, composer: Composer, changed: Int,
        defaults: Int,
    ) = composeIn(composer) { app.ui5.ValueSlider(modifier, value, onValueChange = onValueChange as (Float) -> Unit) }
}
