/*
 * Coroutine body that tells a callback when a navigation controller's back-stack emptiness no
 * longer matches a captured flag. It runs to completion in one step and does nothing while the
 * controller's pending state is active.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.internal.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyncStateEffect extends SuspendLambda implements Function2 {
    public final NavController navController;
    /**
     * Compared on every run against whether the live back stack has no entries; a copy made by
     * create carries the same value.
     */
    public final boolean flag;
    public final Function1 callback;

    public SyncStateEffect(NavController navController, boolean flag, Function1 callback, Continuation2 continuation) {
        super(2, continuation);
        this.navController = navController;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SyncStateEffect(this.navController, this.flag, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncStateEffect) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reports the new empty state only when it differs from the current flag
        if (!this.navController.pendingState.isActive() && this.flag != ((this.navController.backStack.entries.size() > 0) ^ true)) {
            // Because this runs only when flag and emptiness differ, the value sent equals the
            // current emptiness: flag false with zero entries sends true, and flag true with one
            // entry sends false.
            this.callback.invoke(Boolean.valueOf(!this.flag));
        }
        return Unit.INSTANCE;
    }
}
