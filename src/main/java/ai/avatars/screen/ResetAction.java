/*
 * No-argument action that clears a Boolean flag and pops the navigation back stack. Both kinds run
 * the same two steps.
 */
package ai.avatars.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationController;

public final class ResetAction implements Function0 {
    public final int kind;
    public final NavigationController owner;
    public final MutableState flag;

    public ResetAction(NavigationController owner, MutableState flag, int i) {
        this.kind = i;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is set to false before popping, so it is already cleared when
                // navigation changes.
                this.flag.setValue(false);
                this.owner.popBackStack();
                return Unit.INSTANCE;
            default:
                this.flag.setValue(false);
                this.owner.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
