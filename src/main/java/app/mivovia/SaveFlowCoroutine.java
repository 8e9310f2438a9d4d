package app.mivovia;

import app.mivovia.flow.MivoViaTransformViewModel;

import app.gallery.SaveViewModel;

import premium.PremiumFeature;

import saving.SaveRequest;

import androidx.compose.runtime.MutableState;

import permissions.PermissionState;

import kotlinx.coroutines.CoroutineScope;

import ads.AdPresenter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.Continuation2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that dispatches a pending save at most once per raised flag. It acts only while
 * showDialog is true. Each invoke builds a fresh instance via create, so state is shared between
 * runs only through the MutableState objects.
 */
public final class SaveFlowCoroutine extends SuspendLambda implements Function2 {
    public final MutableState mivoViaEnabled;
    public final MutableState $showDialog;
    public final PermissionState $settings;
    public final AdPresenter $dialogs;
    public final SaveRequest $saveRequest;
    public final SaveViewModel $viewModel;
    public final MivoViaTransformViewModel $navigator;

    public SaveFlowCoroutine(MivoViaTransformViewModel navigator, AdPresenter dialogs, MutableState showDialog, MutableState mivoViaEnabled, PermissionState permissionState, SaveViewModel viewModel, SaveRequest saveRequest, Continuation2 continuation2) {
        super(2, continuation2);
        this.$navigator = navigator;
        this.$dialogs = dialogs;
        this.$showDialog = showDialog;
        this.mivoViaEnabled = mivoViaEnabled;
        this.$settings = permissionState;
        this.$viewModel = viewModel;
        this.$saveRequest = saveRequest;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SaveFlowCoroutine saveFlowCoroutine = new SaveFlowCoroutine(this.$navigator, this.$dialogs, this.$showDialog, this.mivoViaEnabled, this.$settings, this.$viewModel, this.$saveRequest, continuation2);
        return saveFlowCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFlowCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result is a failure. This body never suspends, so
        // it completes in a single call.
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.$showDialog.getValue()).booleanValue()) {
            // showDialog is cleared before dispatching, so a second launch that sees false does
            // nothing and cannot start generation twice.
            this.$showDialog.setValue(Boolean.valueOf(false));
            boolean zBooleanValue = ((Boolean) this.mivoViaEnabled.getValue()).booleanValue();
            final PermissionState permissionState = this.$settings;
            final SaveViewModel saveViewModel = this.$viewModel;
            final SaveRequest saveRequest = this.$saveRequest;
            // With AI video enabled, generation starts at once and the ad check is skipped.
            // Otherwise an ad is shown only when requiresAd(SAVE) is true, and the save starts
            // directly when it is false.
            if (zBooleanValue) {
                MivoViaNavEntry.startVideoGeneration(permissionState, saveViewModel, saveRequest);
            } else if (this.$navigator.adPlacementProvider.requiresAd(PremiumFeature.SAVE)) {
                // Both callbacks start generation, so the save proceeds whichever one the ad
                // presenter invokes.
                SaveDispatchAction function0 = new SaveDispatchAction(permissionState, saveViewModel, saveRequest, 0);
                AdPresenter dialogs = this.$dialogs;
                SaveDispatchAction function02 = new SaveDispatchAction(permissionState, saveViewModel, saveRequest, 1);
                AdPresenter.showRewardedAd(dialogs, function0, function02, null, 4);
            } else {
                MivoViaNavEntry.startVideoGeneration(permissionState, saveViewModel, saveRequest);
            }
        }
        return Unit.INSTANCE;
    }
}
