/*
 * A composable lambda that calls MiscUtils.renderSliderRow with the composer from its first
 * argument. The stored modifier, click callback, enabled flag, step count, value range, packed
 * colour, show-value flag and value-change callback are passed in that order. All of them are
 * captured at construction and final, so every recomposition of this lambda forwards identical
 * values.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZoomGestureAction implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int steps;
    public final float minValue;
    public final float maxValue;
    public final long color;
    public final boolean showValue;
    public final Function1 onValueChange;

    public ZoomGestureAction(Modifier modifier, Function0 onClick, boolean enabled, int steps, float minValue, float maxValue, long color, boolean showValue, Function1 onValueChange, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.steps = steps;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
        this.showValue = showValue;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MiscUtils.renderSliderRow(modifier, onClick, enabled, steps, minValue, maxValue, color, showValue, onValueChange, composer, W.b_2.E(49));
        return Unit.INSTANCE;
    }
}
