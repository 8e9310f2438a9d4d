/*
 * Runs one pass of a check that may put a rewarded ad in front of navigating up. It acts only when
 * showFlag is true, and clears it first, so a later run without a new true value does nothing.
 * When savedFlag is false, the premium manager reports that BEFORE_AI_STYLE_TRANSFORMATION needs
 * unlocking, and the stored transformation count is above zero, it asks the AdPresenter to show a
 * rewarded ad, passing a ResetAction wrapping NavigationController.navigateUp. The body never
 * suspends, so each run completes in one step.
 */
package app.ellero;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.actions.ResetAction;

import ads.AdPresenter;

import app.zalrito.ZalriToViewModel;

import navigation.NavigationController;

import premium.PremiumFeature;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateUpCoroutine extends SuspendLambda implements Function2 {

    public final NavigationController navController;
    public final MutableState showFlag;
    public final AdPresenter scope;
    public final MutableState savedFlag;
    public final ZalriToViewModel navigator;

    /**
     * Captures the shared Compose states and collaborators; create copies them into a fresh
     * instance for each new continuation.
     */
    public NavigateUpCoroutine(ZalriToViewModel zalriToViewModel, AdPresenter adPresenter, NavigationController navigationController, MutableState mutableState, MutableState mutableState2, Continuation2 continuation2) {
        super(2, continuation2);
        this.navigator = zalriToViewModel;
        this.scope = adPresenter;
        this.navController = navigationController;
        this.showFlag = mutableState;
        this.savedFlag = mutableState2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new NavigateUpCoroutine(navigator, scope, navController, showFlag, savedFlag, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once, with Unit
        // as the resume value.
        return ((NavigateUpCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read or
        // changed.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.showFlag;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            // Cleared before the remaining checks, so showFlag ends false whether or not an ad is
            // requested.
            mutableState.setValue(Boolean.FALSE);
            if (!((Boolean) this.savedFlag.getValue()).booleanValue()) {
                ZalriToViewModel zalriToViewModel = this.navigator;
                PremiumFeature premiumFeature = PremiumFeature.BEFORE_AI_STYLE_TRANSFORMATION;
                if (zalriToViewModel.premiumManager.requiresUnlock(premiumFeature)) {
                    // A missing key reads as 0, so no ad is requested until a count is stored; a
                    // count of 1 passes this test, 0 does not.
                    if (zalriToViewModel.transformationCountPreferences.preferences.getInt("AI_STYLE_TRANSFORMATION_COUNT_KEY", 0) > 0) {
                        // Wraps navController's navigateUp as the action handed to the ad
                        // presenter; no navigation happens directly in this method.
                        ResetAction resetAction = new ResetAction(0, this.navController, NavigationController.class, "navigateUp", "navigateUp()Z", 8, 2);
                        AdPresenter.showRewardedAd$default(this.scope, null, null, resetAction, 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
