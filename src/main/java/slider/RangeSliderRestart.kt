package slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.beforeafter.RangeSlider
import app.compose.ui.l0_2
import widgets.SliderRange

/** Recomposes RangeSlider with the same arguments and default bits. */
class RangeSliderRestart(
    private val modifier: o3.p_2,
    private val value: Float,
    private val label: String,
    private val showValueLabel: Boolean,
    private val centered: Boolean,
    private val range: SliderRange,
    private val interactionSource: MutableInteractionSource,
    private val height: Float,
    private val thumbRadius: Float,
    private val labelSpacing: Float,
    private val trackHeight: Float,
    private val colors: l0_2,
    private val animationMillis: Long,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val mask0: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = RangeSlider(
        modifier, value, label, showValueLabel, centered, range, interactionSource, height, thumbRadius, labelSpacing,
        trackHeight, colors, animationMillis, onValueChange, composer, a3.l_2.M(changed or 1), mask0,
    )
}
