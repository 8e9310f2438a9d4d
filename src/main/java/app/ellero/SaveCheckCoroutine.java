/*
 * Decides, when a save is requested, whether onProceed runs straight away or a rewarded ad is
 * requested first. It acts only when showFlag is true, and clears that flag before deciding. If
 * savedFlag is true, or SAVE does not require unlocking, or the stored first-save flag is false,
 * onProceed runs directly. Otherwise it asks the AdPresenter to show a rewarded ad with two
 * callbacks built from onProceed, the first of which is also given pendingFlag. The body never
 * suspends.
 */
package app.ellero;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.zalrito.ZalriToViewModel;

import ads.AdPresenter;

import ai.avatars.screen.InvokeCallback;

import ai.avatars.screen.SetFlagThenInvoke;

import premium.PremiumFeature;

import storage.SetStatus;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveCheckCoroutine extends SuspendLambda implements Function2 {

    public final AdPresenter scope;
    public final Function0 onProceed;
    public final MutableState showFlag;
    public final MutableState savedFlag;
    public final ZalriToViewModel navigator;
    public final MutableState pendingFlag;

    public SaveCheckCoroutine(ZalriToViewModel zalriToViewModel, AdPresenter adPresenter, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation2 continuation2) {
        super(2, continuation2);
        this.navigator = zalriToViewModel;
        this.scope = adPresenter;
        this.onProceed = function0;
        this.showFlag = mutableState;
        this.savedFlag = mutableState2;
        this.pendingFlag = mutableState3;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Copies every captured field into the new instance; only the continuation differs.
        return new SaveCheckCoroutine(this.navigator, this.scope, this.onProceed, this.showFlag, this.savedFlag, this.pendingFlag, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCheckCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.showFlag;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            // Cleared before any branch, so a single true value leads to at most one proceed or ad
            // request.
            mutableState.setValue(Boolean.FALSE);
            // Read once; a true value skips both the premium check and the preference lookup.
            boolean booleanValue = ((Boolean) this.savedFlag.getValue()).booleanValue();
            Function0 function0 = this.onProceed;
            if (booleanValue) {
                function0.invoke();
            } else {
                ZalriToViewModel zalriToViewModel = this.navigator;
                PremiumFeature premiumFeature = PremiumFeature.SAVE;
                // When no unlock is required, onProceed runs without any ad.
                if (zalriToViewModel.premiumManager.requiresUnlock(premiumFeature)) {
                    SetStatus setStatus = zalriToViewModel.firstSavePreferences.flagStore;
                    String str = setStatus.preferencesName;
                    // Reads the flag from the SharedPreferences file named by setStatus in private
                    // mode (0); a missing key reads as false, which takes the branch that runs
                    // onProceed directly.
                    if (setStatus.context.getSharedPreferences(str, 0).getBoolean(setStatus.key, false)) {
                        // Both callbacks wrap onProceed; only this first one also receives
                        // pendingFlag.
                        SetFlagThenInvoke setFlagThenInvoke = new SetFlagThenInvoke(function0, this.pendingFlag, 2);
                        InvokeCallback invokeCallback = new InvokeCallback(2, function0);
                        AdPresenter.showRewardedAd$default(this.scope, setFlagThenInvoke, invokeCallback, null, 4);
                    } else {
                        // Unlock is required but the stored flag is false, so onProceed runs
                        // without an ad.
                        function0.invoke();
                    }
                } else {
                    function0.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
