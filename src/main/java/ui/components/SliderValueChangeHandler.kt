/*
 * Turns drag deltas in pixels into a slider value by moving the stored offset, mapping it into
 * valueRange and passing the rounded value to the current callback.
 */
package ui.components

import androidx.compose.runtime.MutableState
import kotlin.Unit
import java.util.Locale
import range.SliderRange

class SliderValueChangeHandler(
    private val maxValue: Float,
    private val valueRange: SliderRange,
    private val sliderValueState: MutableState<Float>,
    private val previousValueState: MutableState<Float>,
    private val callbackState: MutableState<(Float) -> Unit>,
    private val changedState: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(deltaValue: Float) {
        sliderValueState.value = previousValueState.value + deltaValue + sliderValueState.value
        previousValueState.value = 0F
        // Only the fraction is clamped: with maxValue 200, offset 50 and range 0 to 10 the value
        // is 2.5.
        val fraction = (sliderValueState.value / maxValue).coerceIn(0F, 1F)
        val newValue = (valueRange.end - valueRange.start) * fraction + valueRange.start
        // Locale.ENGLISH keeps a dot as the decimal separator, so toFloat can parse the
        // two-decimal text.
        callbackState.value.invoke(String.format(Locale.ENGLISH, "%.2f", newValue).toFloat())
        if (deltaValue != 0F) {
            changedState.value = true
        }
    }
}
