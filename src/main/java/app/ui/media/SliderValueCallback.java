/*
 * Copies a slider value into a float state. Invoke takes two Numbers and writes the first one, as
 * a float, into the captured state.
 */
package app.ui.media;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderValueCallback implements Function2 {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final MutableFloatState $presetSelectorSize;

    public SliderValueCallback(MutableFloatState presetSelectorSize, int i) {
        this.variant = i;
        this.$presetSelectorSize = presetSelectorSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Both arguments must be non-null Numbers because both are unboxed.
        float value = ((Number) obj).floatValue();
        ((Number) obj2).floatValue();
        switch (i) {
            case 0:
                this.$presetSelectorSize.setFloatValue(value);
                return Unit.INSTANCE;
            default:
                this.$presetSelectorSize.setFloatValue(value);
                return Unit.INSTANCE;
        }
    }
}
