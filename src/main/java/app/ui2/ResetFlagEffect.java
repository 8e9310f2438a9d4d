/*
 * Coroutine body that sets a boolean state back to false once the watched list has at least one
 * laid-out item. It completes in one step with no suspension point, so a launch either changes the
 * flag once or leaves it as it was.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.internal.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.lazy.ListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetFlagEffect extends SuspendLambda implements Function2 {
    public final ListState listState;
    public final MutableState flag;

    public ResetFlagEffect(ListState listState, MutableState mutableState, Continuation2 continuation) {
        super(2, continuation);
        this.listState = listState;
        this.flag = mutableState;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // A new instance is built for every start, reusing the captured list state and flag with
        // the supplied continuation.
        return new ResetFlagEffect(this.listState, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetFlagEffect) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A flag that is already false, or a layout that still reports zero items, skips the
        // write.
        if (((Boolean) this.flag.getValue()).booleanValue() && this.listState.layoutInfo.getItemCount() > 0) {
            this.flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
