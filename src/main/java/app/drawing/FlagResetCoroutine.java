/*
 * Suspend lambda that calls its block once with false and completes without ever suspending.
 * create builds a fresh instance with the same mode and block, bound to the new continuation.
 * invoke goes through create, so each run gets its own coroutine object. All three modes behave
 * the same; mode is only carried into the copies.
 */
package app.drawing;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Function1 block;

    /**
     * The value 2 passed to super is the lambda's arity: a CoroutineScope receiver plus the
     * continuation, matching Function2.
     */
    public FlagResetCoroutine(int mode, Continuation continuation, Function1 block) {
        super(2, continuation);
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new FlagResetCoroutine(0, continuation, this.block);
            case 1:
                return new FlagResetCoroutine(1, continuation, this.block);
            default:
                return new FlagResetCoroutine(2, continuation, this.block);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // invoke does not run this instance directly. It starts a fresh copy and resumes
                // it with Unit, so the same lambda object can be launched more than once.
                return ((FlagResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FlagResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FlagResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Function1 function1 = this.block;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before the block is
                // touched.
                ResultKt.throwOnFailure(obj);
                // The block always receives false. With no suspension point, the method returns
                // Unit directly and never COROUTINE_SUSPENDED.
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
