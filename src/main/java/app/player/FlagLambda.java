/*
 * Replays a fixed index, three booleans and two DeferredAction values into the static k method of
 * C1_2 whenever it is invoked with a Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.C1_2;

import app.render.DeferredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final DeferredAction primary;
    public final DeferredAction secondary;
    public final int defaultBits;

    /**
     * Fields are stored in declaration order, and defaultBits comes from the last parameter.
     */
    public FlagLambda(int index, boolean enabled, boolean checked, boolean visible, DeferredAction primary, DeferredAction secondary, int unused, int defaultBits) {
        this.index = index;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.primary = primary;
        this.secondary = secondary;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The invoke flags are ignored. updateFlags always gets 1, while defaultBits passes
        // through unchanged.
        C1_2.k(index, enabled, checked, visible, primary, secondary, (Composer) composer, ComposeUtils.updateFlags(1), defaultBits);
        return Unit.INSTANCE;
    }
}
