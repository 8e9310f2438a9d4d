/*
 * Forwards a captured count and action, with the composer, to one of two static methods on w1_2,
 * chosen by kind.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Integer count;
    public final Function0 action;
    public final int changedBits;
    public final int kind;

    public ActionLambda(Integer count, Function0 action, int changedBits, int kind) {
        this.count = count;
        this.action = action;
        this.changedBits = changedBits;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // changedBits gets its lowest bit set before updateFlags, so 4 becomes 5.
        int additionalFlags = ComposeUtils.updateFlags(changedBits | 1);
        // Any nonzero kind goes to j; only kind 0 goes to g.
        if (this.kind != 0) {
            w1_2.j(count, action, c, additionalFlags);
        } else {
            w1_2.g(count, action, c, additionalFlags);
        }
        return Unit.INSTANCE;
    }
}
