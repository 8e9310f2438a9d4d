/*
 * No-argument action that sets a Boolean flag to true and then runs a callback, returning Unit;
 * every kind takes this same path. DismissAction passes it kinds 0 and 4 as the completion handler
 * of a rewarded ad.
 */
package ai.avatars.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagThenInvoke implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState flag;

    public SetFlagThenInvoke(Function0 callback, MutableState flag, int i) {
        this.kind = i;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Set first, so the callback already observes the flag as true. A null callback
                // throws only after the flag has changed.
                flag.setValue(true);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                flag.setValue(true);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                flag.setValue(true);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                flag.setValue(true);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                flag.setValue(true);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
