/*
 * Consumes a one-shot Boolean trigger held in Compose state. When the trigger is true, the body
 * clears it and then runs the captured action; when it is false, nothing happens. create and
 * invoke copy the captured references into a fresh instance and run the body without suspending.
 */
package app.bottombar;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;
    public final MutableState state;

    public FlagResetCoroutine(Function0 action, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new FlagResetCoroutine(this.action, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FlagResetCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState<Boolean> mutableState = this.state;
        if (mutableState.getValue()) {
            // Cleared before the action runs. An action that sets the flag true again keeps that
            // new value, and an action that throws leaves the flag false rather than firing again.
            mutableState.setValue(false);
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
