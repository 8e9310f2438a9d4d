/*
 * One-shot coroutine body that consumes a Boolean MutableState: when the flag is true it resets it
 * to false and then runs the callback, and otherwise it does nothing. create builds a fresh
 * instance for each launch. invoke chains create with invokeSuspend, which never suspends and
 * completes with Unit.
 */
package ai.avatars.screen;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConsumeFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final MutableState flag;

    public ConsumeFlagCoroutine(Function0 function0, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
        this.flag = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ConsumeFlagCoroutine(this.callback, this.flag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumeFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the flag is read.
        ResultKt.throwOnFailure(result);
        Boolean value = (Boolean) this.flag.getValue();
        if (value) {
            // Clearing before invoking means a relaunch during the callback sees false and does
            // not fire twice. A callback that sets the flag again leaves it true.
            this.flag.setValue(false);
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
