/*
 * Runs a one-shot reset: when the MutableState flag holds true, the flag is set to false and then
 * onReset is invoked; otherwise nothing happens. invoke builds a fresh instance through create and
 * runs its body at once with Unit. The body has no suspension point, so the whole check finishes
 * within that call.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * SuspendLambda(2): if the flag is set, clears it and runs the callback.
 */
public final class FlagResetCoroutine extends mn.j_2 implements Function2 {
    public final int variant;
    public final Function0 onReset;
    public final androidx.compose.runtime.MutableState flag;

    public FlagResetCoroutine(Function0 onReset, androidx.compose.runtime.MutableState flag, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.onReset = onReset;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies the captured values into a new instance. Variants 0 and 1 are kept and any other
        // value becomes 2, so 5 yields 2.
        switch (variant) {
            case 0:
                return new FlagResetCoroutine(onReset, flag, continuation, 0);
            case 1:
                return new FlagResetCoroutine(onReset, flag, continuation, 1);
            default:
                return new FlagResetCoroutine(onReset, flag, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FlagResetCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (((Boolean) this.flag.getValue()).booleanValue()) {
            // The flag is cleared before the callback runs, so it already reads false inside
            // onReset and stays false if onReset throws.
            this.flag.setValue(false);
            this.onReset.invoke();
        }
        return Unit.INSTANCE;
    }
}
