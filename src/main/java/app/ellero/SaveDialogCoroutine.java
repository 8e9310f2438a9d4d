/*
 * Reports a route named save_dialog through the DialogHost whenever visibleFlag is true. In that
 * case it builds an AnalyticsEvent from the route name and passes it with the host to
 * MiscUtils.launchInLifecycle; when the flag is false it does nothing. It reads the flag without
 * resetting it, so each run while the flag stays true repeats the launch.
 */
package app.ellero;

import kotlinx.coroutines.CoroutineScope;

import dialogs.DialogHost;

import androidx.compose.runtime.MutableState;

import routes.AppUtils;

import analytics.AnalyticsEvent;

import app.ui.util.MiscUtils;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveDialogCoroutine extends SuspendLambda implements Function2 {

    public final DialogHost dialogHost;
    public final MutableState visibleFlag;

    /**
     * Captures the host and the flag; create copies both into a new instance bound to the given
     * continuation.
     */
    public SaveDialogCoroutine(DialogHost dialogHost, MutableState mutableState, Continuation2 continuation2) {
        super(2, continuation2);
        this.dialogHost = dialogHost;
        this.visibleFlag = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SaveDialogCoroutine(this.dialogHost, this.visibleFlag, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation and runs its body once, with Unit
        // as input.
        return ((SaveDialogCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the flag is read.
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.visibleFlag.getValue()).booleanValue()) {
            AnalyticsEvent analyticsEvent = AppUtils.toSimpleRoute("save_dialog");
            MiscUtils.launchInLifecycle(this.dialogHost, analyticsEvent);
        }
        return Unit.INSTANCE;
    }
}
