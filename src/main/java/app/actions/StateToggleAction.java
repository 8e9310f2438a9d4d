/*
 * Function0 that writes booleans into two Compose MutableStates. second always ends true, and kind
 * decides the value of first.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public StateToggleAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool;
        // Kind 0 sets first to true and any other kind sets it to false. Example: kind 1 leaves
        // first false and second true.
        switch (this.kind) {
            case 0:
                bool = Boolean.TRUE;
                this.first.setValue(bool);
                break;
            default:
                this.first.setValue(Boolean.FALSE);
                bool = Boolean.TRUE;
                break;
        }
        this.second.setValue(bool);
        return Unit.INSTANCE;
    }
}
