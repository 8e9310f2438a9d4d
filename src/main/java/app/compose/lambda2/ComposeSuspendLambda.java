/*
 * A coroutine body that requests focus on a FocusNode when the enabled flag is set and does
 * nothing otherwise. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs its body at once with Unit, so the constructed instance only serves as a template.
 */
package app.compose.lambda2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import focus.FocusNode;

public final class ComposeSuspendLambda extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final FocusNode store;

    public ComposeSuspendLambda(boolean z, FocusNode focusNode, Continuation2 continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.enabled = z;
        this.store = focusNode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ComposeSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        FocusNode focusNode = this.store;
        return new ComposeSuspendLambda(this.enabled, focusNode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any focus work runs.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            FocusNode.request(this.store);
        }
        return Unit.INSTANCE;
    }
}
