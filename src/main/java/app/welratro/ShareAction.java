/*
 * Function0 with two behaviours chosen by variant. Variant 0 handles leaving the share preview: it
 * closes an open dialog, or acts on the preview while busy, or else may show an ad, then asks for
 * a review and navigates back. Variant 1 reads the selected preset's name and model type and
 * passes them with all stored objects to ScreenNavEntry.handleAvatarSelection.
 */
package app.welratro;

import app.common.AppUtils;
import app.ui.util.MiscUtils;
import app.tls.ConfigUtils;
import app.photo.ImageUtilsKt;
import app.navigation.screens.ScreenNavEntry;
import app.save.SaveViewModel;
import app.toast.ToasterViewModel;
import talnerix.preview.TalneRixPreviewViewModel;
import talnerix.ui.OnPresetSelected;
import ai.avatars.couple.ThemeSelectionViewModel;
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;
import settings.SettingsStore;
import dialogs.DialogHost;
import callbacks.NavigationCallback;
import navigation.NavigationController;
import presets.Callback;
import W.X_2;
import W.Y0_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareAction implements Function0 {
    public final int variant;

    public final Object source;

    public final Object settings;

    public final Object screen;

    public final Object tracker;

    public final Object saver;

    public final Context context;

    public final Object navigator;

    public final X_2 dialogState;

    public final Object busyState;

    /**
     * In variant 1 the field names do not match their contents. settings holds the ScreenNavEntry,
     * screen the ThemeSelectionViewModel, and tracker and saver the two NavigationCallbacks.
     * navigator holds the second state and busyState the ToasterViewModel. The default branch
     * casts them back in that order.
     */
    public ShareAction(Callback callback, ScreenNavEntry screenNavEntry, ThemeSelectionViewModel themeSelectionViewModel, Context context, NavigationCallback navigationCallback, NavigationCallback navigationCallback2, X_2 mutableState, X_2 mutableState2, ToasterViewModel toasterViewModel) {
        this.variant = 1;
        this.source = callback;
        this.settings = screenNavEntry;
        this.screen = themeSelectionViewModel;
        this.context = context;
        this.tracker = navigationCallback;
        this.saver = navigationCallback2;
        this.dialogState = mutableState;
        this.navigator = mutableState2;
        this.busyState = toasterViewModel;
    }

    public ShareAction(TalneRixPreviewViewModel talneRixPreviewViewModel, SettingsStore settingsStore, ScreenNavEntry screenNavEntry, DialogHost dialogHost, SaveViewModel saveViewModel, Context context, NavigationController navigationController, X_2 mutableState, Y0_2 state) {
        this.variant = 0;
        this.source = talneRixPreviewViewModel;
        this.settings = settingsStore;
        this.screen = screenNavEntry;
        this.tracker = dialogHost;
        this.saver = saveViewModel;
        this.context = context;
        this.navigator = navigationController;
        this.dialogState = mutableState;
        this.busyState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                X_2 mutableState = this.dialogState;
                // An open dialog takes priority: this call only closes it, and a later call does
                // the rest.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    // While busyState is true, leaving only calls j(null) on selectedRenviRex;
                    // with a null view model nothing happens.
                    if (((Boolean) ((Y0_2) this.busyState).getValue()).booleanValue()) {
                        TalneRixPreviewViewModel talneRixPreviewViewModel = (TalneRixPreviewViewModel) this.source;
                        if (talneRixPreviewViewModel != null) {
                            talneRixPreviewViewModel.selectedRenviRex.j(null);
                        }
                    } else {
                        SettingsStore settingsStore = (SettingsStore) this.settings;
                        // Throws NullPointerException if no SettingsStore was supplied.
                        settingsStore.getClass();
                        // The ad branch runs only when the "showAd" flag is enabled.
                        boolean showAd = ConfigUtils.isFlagEnabled(settingsStore, "showAd");
                        SaveViewModel saveViewModel = (SaveViewModel) this.saver;
                        if (showAd) {
                            ((ScreenNavEntry) this.screen).getClass();
                            MiscUtils.logEvent((DialogHost) this.tracker, AppUtils.toSimpleRoute("ads_saved_share_start"));
                            ConfigUtils.showAd(saveViewModel, ImageUtilsKt.unwrapContext(this.context), null, "share_screen", 6);
                        }
                        // The review request and the navigation back run whether or not an ad was
                        // shown.
                        saveViewModel.requestReviewFlow(ImageUtilsKt.unwrapContext(this.context));
                        ((NavigationController) this.navigator).navigateBack();
                    }
                }
                return Unit.INSTANCE;
            default:
                // source must be an OnPresetSelected in this variant, or the cast throws.
                AiPresetModel aiPreset = ((OnPresetSelected) this.source).aiPreset;
                String name = aiPreset.name;
                // The model type is passed by its enum constant name.
                String name2 = aiPreset.getModelType().name();
                ScreenNavEntry.handleAvatarSelection((ScreenNavEntry) this.settings, (ThemeSelectionViewModel) this.screen, this.context, (NavigationCallback) this.tracker, (NavigationCallback) this.saver, this.dialogState, (X_2) this.navigator, (ToasterViewModel) this.busyState, name, name2);
                return Unit.INSTANCE;
        }
    }
}
