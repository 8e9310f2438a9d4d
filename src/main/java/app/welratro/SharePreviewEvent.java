/*
 * Suspend lambda that logs a navigation route for "share_preview_screen" through the DialogHost.
 * The route carries the preset theme and name from the preview state as "theme" and "name"
 * parameters. create builds a copy from the same tracker and state and drops the scope argument.
 * invoke runs that copy at once, and the body finishes without suspending.
 */
package app.welratro;

import Sa.y_2;
import app.avatar.preview.WelraTroPreviewState;
import app.common.AppUtils;
import app.ui.util.MiscUtils;
import dialogs.DialogHost;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharePreviewEvent extends SuspendLambda implements Function2 {
    public final DialogHost tracker;
    public final WelraTroPreviewState shareInfo;

    public SharePreviewEvent(DialogHost dialogHost, WelraTroPreviewState welraTroPreviewState, Continuation continuation) {
        super(2, continuation);
        this.tracker = dialogHost;
        this.shareInfo = welraTroPreviewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SharePreviewEvent(this.tracker, this.shareInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to a y_2 scope, so any other type throws, although the scope
        // is not used.
        return ((SharePreviewEvent) create((y_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        // Theme and name are read when the body runs, so the log shows the state's values at that
        // moment, not when the lambda was built.
        MiscUtils.logEvent(this.tracker, AppUtils.toNavigationRouteWith("share_preview_screen", new Pair[]{TuplesKt.to("theme", this.shareInfo.presetTheme), TuplesKt.to("name", this.shareInfo.presetName)}));
        return Unit.INSTANCE;
    }
}
