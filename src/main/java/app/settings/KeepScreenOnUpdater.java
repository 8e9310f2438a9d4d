/*
 * Coroutine body that copies the current boolean in a Compose MutableState onto a View's
 * keep-screen-on flag. It reads the state once and finishes without suspending, so each run
 * applies only the value present at that moment. create builds a fresh instance around the same
 * view and state for the given continuation, and invoke runs it immediately.
 */
package app.settings;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class KeepScreenOnUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final MutableState keepScreenOnFlow;

    public KeepScreenOnUpdater(View view, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.keepScreenOnFlow = state;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The object parameter is reused to hold the view; the scope passed in is not kept.
        object = this.view;
        MutableState state = this.keepScreenOnFlow;
        return new KeepScreenOnUpdater((View)object, state, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((KeepScreenOnUpdater)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Unboxing throws if the state holds null or a non-Boolean value.
        boolean bl = (Boolean)this.keepScreenOnFlow.getValue();
        this.view.setKeepScreenOn(bl);
        return Unit.INSTANCE;
    }
}
