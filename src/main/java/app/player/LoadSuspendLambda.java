/*
 * A coroutine body that starts a ProgressUpdateJob in a captured scope and then returns without
 * waiting for it. invoke asks create for a fresh copy bound to the given continuation and runs it
 * straight away with Unit. The scope passed to invoke is not used; the job goes into the scope
 * captured at construction.
 */
package app.player;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.animation.core.Animatable;

public final class LoadSuspendLambda extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final LoaderState state;
    public final Animatable animatable;
    public final boolean restart;
    public final Function1 onUpdate;

    public LoadSuspendLambda(CoroutineScope scope, LoaderState state, Animatable animatable, boolean restart, Function1 onUpdate, Continuation2 continuation2) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation2);
        this.scope = scope;
        this.state = state;
        this.animatable = animatable;
        this.restart = restart;
        this.onUpdate = onUpdate;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation2 create(Object obj, Continuation2 continuation) {
        LoadSuspendLambda loadSuspendLambda = new LoadSuspendLambda(this.scope, this.state, this.animatable, this.restart, this.onUpdate, continuation);
        return loadSuspendLambda;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the job is launched.
        ResultKt.throwOnFailure(obj);
        // The job receives the same state, animatable, restart flag and callback that this lambda
        // captured. The final null is passed where the other suspend lambdas take their
        // continuation.
        CoroutineBuilders.launch(this.scope, null, null, new ProgressUpdateJob(this.state, this.animatable, this.restart, this.onUpdate, null), 3);
        return Unit.INSTANCE;
    }
}
