/*
 * Coroutine body that reads a Lottie animation state once and invokes onFull only if the progress
 * at that moment is exactly 1.0. It neither waits nor polls, so a run while progress is below 1.0
 * does nothing.
 */
package app.billing2;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnFullProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onFull;
    public final LottieAnimationState progress;

    public OnFullProgress(Function0 function0, LottieAnimationState progressState, Continuation continuation2) {
        super(2, continuation2);
        this.onFull = function0;
        this.progress = progressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The obj argument is ignored; the copy keeps the same callback and animation state.
        LottieAnimationState progressState = this.progress;
        return new OnFullProgress(this.onFull, progressState, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OnFullProgress) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is an exact float comparison, so a progress of 0.999f does not trigger the
        // callback.
        if (((Number) this.progress.getValue()).floatValue() == 1.0f) {
            this.onFull.invoke();
        }
        return Unit.INSTANCE;
    }
}
