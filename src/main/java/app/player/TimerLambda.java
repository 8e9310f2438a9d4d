/*
 * Replays an index, delay and action into the static i method of c_2 each time it is invoked with
 * a Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimerLambda implements Function2 {
    public final int index;
    public final long delayMillis;
    public final Function0 action;

    public TimerLambda(int index, long delayMillis, Function0 action, int unused) {
        this.index = index;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // updateFlags always gets 1, and the invoke flags are ignored.
        com.bumptech.glide.c_2.i(index, delayMillis, action, (Composer) composer, ComposeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
