/*
 * Flow collector that copies each emitted Boolean into a Compose MutableState and returns Unit;
 * both caseIndex branches do the same thing.
 */
package app.saved;

import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class BooleanStateSetter implements FlowCollector {
    public final int caseIndex;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                // A non-Boolean value throws ClassCastException, and a null value throws
                // NullPointerException when it is unboxed.
                boolean value = ((Boolean) obj).booleanValue();
                state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            default:
                boolean value2 = ((Boolean) obj).booleanValue();
                state.setValue(Boolean.valueOf(value2));
                return Unit.INSTANCE;
        }
    }
}
