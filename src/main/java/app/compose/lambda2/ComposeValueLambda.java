/*
 * Reads the current value from a MutableState and passes it to a callback, choosing how to read it
 * by kind.
 */
package app.compose.lambda2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeValueLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public ComposeValueLambda(Function1 function1, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 expects a String in the state. Every other kind expects a Number and passes its
        // float value, so an Integer 3 arrives as 3.0f. A value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) this.state.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                Float f = ((Number) this.state.getValue()).floatValue();
                this.callback.invoke(f);
                return Unit.INSTANCE;
        }
    }
}
