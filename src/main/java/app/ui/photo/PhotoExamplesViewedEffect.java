/*
 * Runs once as a coroutine body, such as a Compose launched effect. It marks a one-time preference
 * as shown and reports a photo_examples_viewed event. create copies the two captured values into a
 * fresh instance bound to a new continuation, and invoke starts that copy at once with Unit. The
 * body never suspends, so it finishes in a single pass.
 */
package app.ui.photo;

import dialog.DialogHost;

import analytics.AnalyticsEvent;

import app.common.AppUtils;

import app.navigation.screens.ScreenNavEntry;

import app.onetimepref.OneTimePrefHolder;

import app.ui.util.MiscUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PhotoExamplesViewedEffect extends SuspendLambda implements Function2 {

    public final ScreenNavEntry $dialogNavigation;
    public final DialogHost $viewModel;

    public PhotoExamplesViewedEffect(ScreenNavEntry dialogNavigation, DialogHost viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.$dialogNavigation = dialogNavigation;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A new instance per call keeps each run's continuation separate from the captured values,
        // which are shared.
        return new PhotoExamplesViewedEffect(this.$dialogNavigation, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;

        // The scope argument is passed on to create, which ignores it when building the copy.
        return ((PhotoExamplesViewedEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so neither side effect happens.
        ResultKt.throwOnFailure(obj);

        ((OneTimePrefHolder) this.$dialogNavigation.prefHolder).pref.markShown();
        AnalyticsEvent analyticsEvent = AppUtils.toSimpleRoute("photo_examples_viewed");
        MiscUtils.launchInLifecycle(this.$viewModel, analyticsEvent);

        return Unit.INSTANCE;
    }
}
