/*
 * Coroutine body that, when a Boolean flag is true, builds an analytics event for the save_dialog
 * route and passes it with the DialogHost to MiscUtils.launchInLifecycle. create returns a fresh
 * instance per launch, and invoke runs invokeSuspend at once; it never suspends and completes with
 * Unit.
 */
package ai.avatars.screen;

import analytics.AnalyticsEvent;

import app.common.AppUtils;

import androidx.compose.runtime.MutableState;

import continuation.Continuation2;

import kotlinx.coroutines.CoroutineScope;

import dialog.DialogHost;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.util.MiscUtils;

public final class SaveDialogCoroutine extends SuspendLambda implements Function2 {
    public final DialogHost saver;
    public final MutableState flag;

    public SaveDialogCoroutine(DialogHost saver, MutableState flag, Continuation2 continuation) {
        super(2, continuation);
        this.saver = saver;
        this.flag = flag;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new SaveDialogCoroutine(this.saver, this.flag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveDialogCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the flag is read.
        ResultKt.throwOnFailure(result);
        Boolean value = (Boolean) this.flag.getValue();
        // Unlike ConsumeFlagCoroutine, the flag is only read and never reset. Every run while it
        // stays true repeats the launch call, and a false flag does nothing.
        if (value) {
            AnalyticsEvent event = AppUtils.toSimpleRoute("save_dialog");
            MiscUtils.launchInLifecycle(saver, event);
        }
        return Unit.INSTANCE;
    }
}
