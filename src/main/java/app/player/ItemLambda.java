/*
 * Carries a modifier, click callback, two booleans, a timeout and a LoaderState into the static o
 * method of u1_2, replaying them each time it is invoked with a Composer. Each field holds the
 * reference it was given, so the same LoaderState object is seen by whoever built the lambda.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.u1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onClick;
    public final boolean enabled;
    public final boolean checked;
    public final long timeoutMillis;
    public final LoaderState state;
    public final int changedBits;
    public final int defaultBits;

    public ItemLambda(Modifier modifier, Function1 onClick, boolean enabled, boolean checked, long timeoutMillis, LoaderState state, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.checked = checked;
        this.timeoutMillis = timeoutMillis;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changedBits gains its lowest bit before updateFlags, so 8 becomes 9. defaultBits passes
        // through unchanged, and the flags argument of invoke is not used.
        u1_2.o(modifier, onClick, enabled, checked, timeoutMillis, state, (Composer) composer, ComposeUtils.updateFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
