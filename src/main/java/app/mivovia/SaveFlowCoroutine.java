/*
 * Turns a pending save-dialog request into a save, once per run. If showDialog is true it resets
 * the flag to false. It then starts video generation at once when mivoViaEnabled is true or when
 * the SAVE placement needs no ad. Otherwise it hands a SaveDispatchAction to the AdManager so the
 * save waits on the ad. It never suspends; create copies the seven captured values into a fresh
 * instance and invoke runs it immediately. The field named $dialogs holds the AdManager.
 */
package app.mivovia;

import app.mivovia.flow.MivoViaTransformViewModel;

import app.gallery.SaveViewModel;

import adplacement.AdPlacement;

import app.mivovia.navargs.MivoViaDestinationNavArguments;

import androidx.compose.runtime.MutableState;

import app.permissions.PermissionRequester;

import kotlinx.coroutines.CoroutineScope;

import ads2.AdManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState mivoViaEnabled;
    public final MutableState $showDialog;
    public final PermissionRequester $settings;
    public final AdManager $dialogs;
    public final MivoViaDestinationNavArguments $saveRequest;
    public final SaveViewModel $viewModel;
    /**
     * Used only for its adPlacementProvider, to ask whether the SAVE placement requires an ad.
     */
    public final MivoViaTransformViewModel $navigator;

    public SaveFlowCoroutine(MivoViaTransformViewModel navigator, AdManager dialogs, MutableState showDialog, MutableState mivoViaEnabled, PermissionRequester permissionState, SaveViewModel viewModel, MivoViaDestinationNavArguments saveRequest, Continuation continuation2) {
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
    public final Continuation create(Object obj, Continuation continuation2) {
        SaveFlowCoroutine saveFlowCoroutine = new SaveFlowCoroutine(this.$navigator, this.$dialogs, this.$showDialog, this.mivoViaEnabled, this.$settings, this.$viewModel, this.$saveRequest, continuation2);
        return saveFlowCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When showDialog is false the body does nothing, so a second run after a save is a no-op
        // because the flag was already cleared.
        if (((Boolean) this.$showDialog.getValue()).booleanValue()) {
            // Clearing the flag before branching limits each true value to one save attempt, even
            // when the ad path defers the actual start.
            this.$showDialog.setValue(Boolean.valueOf(false));
            boolean zBooleanValue = ((Boolean) this.mivoViaEnabled.getValue()).booleanValue();
            final PermissionRequester permissionState = this.$settings;
            final SaveViewModel saveViewModel = this.$viewModel;
            final MivoViaDestinationNavArguments saveRequest = this.$saveRequest;
            // A true mivoViaEnabled skips the ad check entirely. With both flags true, the save
            // starts at once and requiresAd is never called.
            if (zBooleanValue) {
                MivoViaNavEntry.startVideoGeneration(permissionState, saveViewModel, saveRequest);
            } else if (this.$navigator.adPlacementProvider.requiresAd(AdPlacement.SAVE)) {
                // The save starts once the ad is closed, or at once when none could be shown (the
                // ad manager's one callback; kind 1 makes the same call).
                SaveDispatchAction function0 = new SaveDispatchAction(permissionState, saveViewModel, saveRequest, 0);
                AdManager dialogs = this.$dialogs;
                SaveDispatchAction function02 = new SaveDispatchAction(permissionState, saveViewModel, saveRequest, 1);
                dialogs.showAd(function0);
            } else {
                // No ad is required, so the save starts without waiting, the same call as the
                // mivoViaEnabled branch.
                MivoViaNavEntry.startVideoGeneration(permissionState, saveViewModel, saveRequest);
            }
        }
        return Unit.INSTANCE;
    }
}
