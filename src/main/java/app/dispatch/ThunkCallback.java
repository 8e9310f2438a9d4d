/*
 * Zero-argument callback that invalidates its owner and returns Unit; both kind branches do the
 * same work.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkCallback implements Function0 {
    public final int kind;
    public final InvalidationTarget owner;
    public ThunkCallback(InvalidationTarget owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.invalidate();
                return Unit.a;
            default:
                this.owner.invalidate();
                return Unit.a;
        }
    }
}
