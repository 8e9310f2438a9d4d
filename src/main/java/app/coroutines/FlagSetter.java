/*
 * A no-argument callback over a Boolean MutableState and an action, returning Unit. The five
 * switch branches in invoke are identical, so any kind value gives the same result.
 */
package app.coroutines;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets a flag before performing the action. */
public final class FlagSetter implements Function0 {
    public final MutableState flag;
    public final Function0 action;
    public final int kind;

    public FlagSetter(Function0 action, MutableState flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is written before the action runs, so anything the action reads or
                // triggers already sees true. If the action throws, the flag stays true.
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
