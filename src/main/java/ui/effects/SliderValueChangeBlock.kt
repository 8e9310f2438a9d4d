/*
 * Adds the pending offset and the delta to the stored position and clears the offset. It clamps
 * position over width to 0..1, maps that into valueRange, rounds the result, reports it and, on a
 * non-zero delta, sets the label flag.
 */
package ui.effects

import app.dispatch.i1_2
import java.util.Locale

class SliderValueChangeBlock(
    val width: Float,
    val valueRange: ClosedFloatingPointRange<Float>,
    val valueState: i1_2<Float>,
    val offsetState: i1_2<Float>,
    val onValueChangeState: i1_2<(Float) -> Unit>,
    val showLabelState: i1_2<Boolean>
) : (Float) -> Unit {

    override fun invoke(delta: Float) {
        valueState.value += offsetState.value + delta
        offsetState.value = 0f
        val fraction = (valueState.value / width).coerceIn(0f, 1f)
        val newValue = fd.a_2.b(valueRange.endInclusive, valueRange.start, fraction, valueRange.start)
        // Rounds the reported value to two decimals.
        val formattedValue = String.format(Locale.ENGLISH, "%.2f", newValue).toFloat()

        onValueChangeState.value.invoke(formattedValue)

        if (delta != 0f) {
            showLabelState.value = true
        }
    }
}
