/*
 * A recomposition callback that redraws BeforeAfterKt.ThumbnailImage with the state, range,
 * duration, step and modifier captured at construction.
 */
package talnerix;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.state3.ResultBox;
import androidx.compose.ui.Modifier;
import app.beforeafter.BeforeAfterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public final int $flags;
    public final Modifier2 $modifier;
    public final long $duration;
    public final float $min;
    public final float $max;
    public final ResultBox $state;
    public final float $step;
    public final int $flags$1;

    /**
     * Stores the arguments under other names: $state1 becomes $state and $max2 becomes $max.
     * $flags later goes through updateChangedFlags, and $flags2 is passed unchanged as the final
     * argument.
     */
    public SliderContent(ResultBox $state1, float $min, float $max2, long $duration, float $step, Modifier2 $modifier2, int $flags, int $flags2) {
        this.$state = $state1;
        this.$min = $min;
        this.$max = $max2;
        this.$duration = $duration;
        this.$step = $step;
        this.$modifier = $modifier2;
        this.$flags = $flags;
        this.$flags$1 = $flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        // Sets bit 0 before updateChangedFlags; for example, 6 becomes 7. This local shadows the
        // field $flags$1, which is still read through this.
        int $flags$1 = ComposeRuntime.updateChangedFlags(this.$flags | 1);
        BeforeAfterKt.ThumbnailImage($state, $min, $max, $duration, $step,
                $modifier, composer, $flags$1, this.$flags$1);
        return unit;
    }
}
