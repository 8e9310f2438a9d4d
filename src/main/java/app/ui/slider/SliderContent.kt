package app.ui.slider

import app.beforeafter.slider
import widgets.SliderRange

/** The tree's value slider (app.beforeafter.slider, the first commit's RangeSlider) under the name the colorize comparison calls. */
object SliderContent {
    @JvmStatic
    fun show(
        modifier: androidx.compose.ui.Modifier, value: Float, label: String?, showValueLabel: Boolean, centered: Boolean,
        range: SliderRange?, interactionSource: v1.k?, height: Float, thumbRadius: Float, labelSpacing: Float,
        trackHeight: Float, colors: app.compose.ui.l0_2?, animationMillis: Long, onValueChange: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, mask0: Int,
    ) = slider(
        modifier, value, label, showValueLabel, centered, range, interactionSource, height, thumbRadius, labelSpacing,
        trackHeight, colors, animationMillis, onValueChange, composer, changed, mask0,
    )
}
