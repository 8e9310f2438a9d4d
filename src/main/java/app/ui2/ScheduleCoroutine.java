/*
 * Suspend lambda that, when run, starts a ProgressAnimator as a new coroutine in the captured
 * scope and then finishes at once. The ProgressAnimator is built from the captured LoaderState,
 * EnhanceUseCase, autoplay flag and completion callback. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit, so each call starts from the captured values.
 */
package app.ui2;

import app.encoding.AbstractEncoder;
import app.home.loader.EnhanceUseCase;
import kn.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import oq.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class ScheduleCoroutine extends SuspendLambda implements Function2 {
    public final boolean $autoPlay;
    public final EnhanceUseCase $controller;
    public final Function1 $onComplete;
    public final CoroutineScope $scope;
    public final LoaderState $state;

    public ScheduleCoroutine(CoroutineScope coroutineScope, LoaderState loaderState, EnhanceUseCase enhanceUseCase, boolean z, Function1 function1, Continuation2 continuation2) {
        super(2, continuation2);
        this.$scope = coroutineScope;
        this.$state = loaderState;
        this.$controller = enhanceUseCase;
        this.$autoPlay = z;
        this.$onComplete = function1;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ScheduleCoroutine(this.$scope, this.$state, this.$controller, this.$autoPlay, this.$onComplete, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume value first, so nothing is launched if AbstractEncoder.throwOnFailure
        // throws.
        AbstractEncoder.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.$scope;
        LoaderState loaderState = this.$state;
        // Returns Unit right after the launch call, without suspending and without waiting on the
        // ProgressAnimator.
        CoroutineLauncher.launch(coroutineScope, null, null, new ProgressAnimator(loaderState, this.$controller, this.$autoPlay, this.$onComplete, null), 3);
        return Unit.INSTANCE;
    }
}
