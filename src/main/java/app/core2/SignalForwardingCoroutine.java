/*
 * Suspend lambda of two arguments that, when run, registers a SessionLifecycleObserver built from
 * the source's value with the object reached through G_2.i.f. create builds a fresh instance
 * sharing the same source for each new continuation, and invoke chains create with invokeSuspend.
 * It finishes without suspending and returns Unit.
 */
package app.core2;

import androidx.lifecycle.G_2;

import com.google.android.gms.internal.ads.m5_2;

import app.sessionsync.SessionLifecycleObserver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q7.SignalSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SignalForwardingCoroutine
        extends SuspendLambda
        implements Function2 {
    public final SignalSource source;

    public SignalForwardingCoroutine(SignalSource signalSource, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.source = signalSource;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SignalForwardingCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be an Sa.y_2, or the cast throws ClassCastException.
        return ((SignalForwardingCoroutine) create((Sa.y_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if this coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(result);
        G_2 owner = G_2.i;
        // source.value must be an m5_2, or the cast throws ClassCastException.
        G_2.i.f.a(new SessionLifecycleObserver((m5_2) this.source.value));
        return Unit.INSTANCE;
    }
}
