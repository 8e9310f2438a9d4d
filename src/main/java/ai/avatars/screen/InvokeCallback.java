/*
 * No-argument action that runs one wrapped callback and returns Unit, with kind selecting the
 * branch. DismissAction builds it with kinds 0 and 11 as the dismiss handler for a rewarded ad.
 */
package ai.avatars.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final int kind;
    public final Function0 callback;

    public InvokeCallback(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 callback = this.callback;
                // Kind 8 alone tolerates a null callback and then does nothing. In every other
                // branch a null callback throws NullPointerException when invoked.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Any kind above 10 or below 0 lands here, so kind 11 from DismissAction runs the
            // callback the same way.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
