/*
 * Leads a home action into the ad flow. Kind 1 stores a pending VIDEO_UPSCALE navigation tagged
 * home_gallery and then hands HomeScreen.runAfterHomeInterstitial a second ActionLauncher of kind
 * 3. Every other kind calls HomeScreen.handleHomeAdFlow directly with the stored fields. The
 * eight-argument constructor always builds kind 1, while the nine-argument one takes the kind
 * explicitly.
 */
package app.home2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads2.AdManager;
import home.HomeToolType;
import app.home.HomeViewModel;
import app.navigation4.PendingToolNavigationData;
import androidx.activity.result.ActivityResultLauncher;
import toast.ToastViewModel;

public final class ActionLauncher implements Function0 {
    public final int kind;
    public final MutableState selectedState;
    public final HomeViewModel model;
    public final HomeScreen handler;
    public final ActivityResultLauncher launcherA;
    public final ActivityResultLauncher launcherB;
    public final MutableState stepState;
    public final ToastViewModel source;
    public final AdManager tracker;

    /**
     * Always builds kind 1. Note that selectedState comes first here, whereas the nine-argument
     * constructor takes the view model first.
     */
    public ActionLauncher(MutableState mutableState, HomeViewModel homeViewModel, HomeScreen homeScreen, ActivityResultLauncher activityLauncher, ActivityResultLauncher activityLauncher2, MutableState mutableState2, ToastViewModel toastViewModel, AdManager adManager) {
        this.kind = 1;
        this.selectedState = mutableState;
        this.model = homeViewModel;
        this.handler = homeScreen;
        this.launcherA = activityLauncher;
        this.launcherB = activityLauncher2;
        this.stepState = mutableState2;
        this.source = toastViewModel;
        this.tracker = adManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeScreen.handleHomeAdFlow(this.model, this.handler, this.launcherA, this.launcherB, this.selectedState, this.stepState, this.source, this.tracker);
                return Unit.INSTANCE;
            case 1:
                // The pending data is written before the interstitial step, so the follow-up ad
                // flow reads it from selectedState.
                PendingToolNavigationData navigationData = new PendingToolNavigationData(HomeToolType.VIDEO_UPSCALE, null, null, null, null, "home_gallery", null);
                MutableState mutableState = this.selectedState;
                mutableState.setValue(navigationData);
                // Kind 3 has no case of its own and falls into default, which runs the ad flow
                // with the same fields when runAfterHomeInterstitial invokes it.
                HomeScreen.runAfterHomeInterstitial(this.model, this.tracker, new ActionLauncher(this.model, this.handler, this.launcherA, this.launcherB, mutableState, this.stepState, this.source, this.tracker, 3));
                return Unit.INSTANCE;
            case 2:
                // Kinds 0, 2 and any unlisted kind make the same ad-flow call.
                HomeScreen.handleHomeAdFlow(this.model, this.handler, this.launcherA, this.launcherB, this.selectedState, this.stepState, this.source, this.tracker);
                return Unit.INSTANCE;
            default:
                HomeScreen.handleHomeAdFlow(this.model, this.handler, this.launcherA, this.launcherB, this.selectedState, this.stepState, this.source, this.tracker);
                return Unit.INSTANCE;
        }
    }

    public ActionLauncher(HomeViewModel homeViewModel, HomeScreen homeScreen, ActivityResultLauncher activityLauncher, ActivityResultLauncher activityLauncher2, MutableState mutableState, MutableState mutableState2, ToastViewModel toastViewModel, AdManager adManager, int i) {
        this.kind = i;
        this.model = homeViewModel;
        this.handler = homeScreen;
        this.launcherA = activityLauncher;
        this.launcherB = activityLauncher2;
        this.selectedState = mutableState;
        this.stepState = mutableState2;
        this.source = toastViewModel;
        this.tracker = adManager;
    }
}
