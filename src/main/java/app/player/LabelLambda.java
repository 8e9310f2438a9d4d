/*
 * Replays a label, delay and action into the static j method of c_2 each time it is invoked with a
 * Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String label;
    public final long delayMillis;
    public final Function0 action;
    public final int changedBits;

    public LabelLambda(String label, long delayMillis, Function0 action, int changedBits) {
        this.label = label;
        this.delayMillis = delayMillis;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Only changedBits is adjusted: its lowest bit is set before updateFlags, so 2 becomes 3.
        // The flags argument of invoke is unused.
        com.bumptech.glide.c_2.j(label, delayMillis, action, (Composer) composer, ComposeUtils.updateFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
