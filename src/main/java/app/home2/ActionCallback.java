/*
 * Packs three different button actions into one no-argument callback. Each constructor records a
 * fixed kind (0, 1 or 2) and stores its arguments in shared Object and state fields. invoke
 * switches on that kind and casts the fields back to the types that constructor received. Kinds 0
 * and 1 drive the home screen's ad flow through HomeScreen.handleHomeAdFlow, while kind 2 opens a
 * video preview through ScreenDestination.openVideoPreview. Because one field holds different
 * types per kind, read a field only with the cast used by the branch that matches the constructor
 * which built the instance.
 */
package app.home2;

import app.dispatch.ValueHolder;
import app.dispatch.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import home.HomeTabType;
import home.HomeToolType;
import app.home.HomeViewModel;
import app.navigation4.PendingToolNavigationData;
import app.player.PlayerPoolViewModel;
import app.player.state.SyncedItem;
import app.ai.packwaiting.ScreenDestination;
import mivovia.MivoViaViewModel;
import app.preview.nav.BackStackEntryBundle;
import app.preview.nav.VideoPreviewNavigator;
import launcher.ActivityLauncher;
import toast.ToastViewModel;
import ads2.AdManager;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke and is set only by the constructors, to 0, 1 or 2; any value
     * other than 0 or 1 takes the video preview branch.
     */
    public final int kind;
    public final MutableState visibleState;
    /**
     * Holds the tab value holder for kind 0, the extra state handed to the ad flow for kind 1, and
     * the player pool view model for kind 2.
     */
    public final Object state;
    public final MutableState selectedState;
    public final Object model;
    public final Object handler;
    public final Object launcherA;
    public final Object launcherB;
    public final Object actions;
    public final Object tracker;

    public ActionCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, HomeViewModel homeViewModel, HomeScreen homeScreen, ActivityLauncher activityLauncher, ActivityLauncher activityLauncher2, ToastViewModel toastViewModel, AdManager adManager) {
        this.kind = 0;
        this.visibleState = mutableState;
        this.state = mutableState2;
        this.selectedState = mutableState3;
        this.model = homeViewModel;
        this.handler = homeScreen;
        this.launcherA = activityLauncher;
        this.launcherB = activityLauncher2;
        this.actions = toastViewModel;
        this.tracker = adManager;
    }

    /**
     * Takes its states in a different order from the first constructor: the sixth argument becomes
     * selectedState and the seventh becomes state.
     */
    public ActionCallback(MutableState mutableState, HomeViewModel homeViewModel, HomeScreen homeScreen, ActivityLauncher activityLauncher, ActivityLauncher activityLauncher2, MutableState mutableState2, MutableState mutableState3, ToastViewModel toastViewModel, AdManager adManager) {
        this.kind = 1;
        this.visibleState = mutableState;
        this.model = homeViewModel;
        this.handler = homeScreen;
        this.launcherA = activityLauncher;
        this.launcherB = activityLauncher2;
        this.selectedState = mutableState2;
        this.state = mutableState3;
        this.actions = toastViewModel;
        this.tracker = adManager;
    }

    /**
     * Reuses the ad-flow fields for video preview values: state holds the player pool, model the
     * destination, handler the view model, the two launcher fields the back stack bundle and
     * navigator, and actions and tracker two more states.
     */
    public ActionCallback(MutableState mutableState, PlayerPoolViewModel playerPoolViewModel, ScreenDestination screenDestination, MivoViaViewModel mivoViaViewModel, BackStackEntryBundle backStackEntryBundle, VideoPreviewNavigator videoPreviewNavigator, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.visibleState = mutableState;
        this.state = playerPoolViewModel;
        this.model = screenDestination;
        this.handler = mivoViaViewModel;
        this.launcherA = backStackEntryBundle;
        this.launcherB = videoPreviewNavigator;
        this.selectedState = mutableState2;
        this.actions = mutableState3;
        this.tracker = mutableState4;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                ValueHolder valueHolder = (ValueHolder) this.state;
                HomeViewModel homeViewModel = (HomeViewModel) this.model;
                HomeScreen homeScreen = (HomeScreen) this.handler;
                ActivityLauncher activityLauncher = (ActivityLauncher) this.launcherA;
                ActivityLauncher activityLauncher2 = (ActivityLauncher) this.launcherB;
                ToastViewModel toastViewModel = (ToastViewModel) this.actions;
                AdManager adManager2 = (AdManager) this.tracker;
                // Kind 0 marks the visible state true and then records which tool to open.
                this.visibleState.setValue(Boolean.TRUE);
                // The tool depends on the current tab: when the tab value is VIDEOS the pending
                // tool is VIDEO_UPSCALE, any other tab gives ENHANCE, and the source is tagged
                // home_screen.
                this.selectedState.setValue(new PendingToolNavigationData(((HomeTabType) valueHolder.getValue()) == HomeTabType.VIDEOS ? HomeToolType.VIDEO_UPSCALE : HomeToolType.ENHANCE, null, null, null, null, "home_screen", 94));
                // selectedState already holds the new pending data at this point, so the ad flow
                // receives it through the same state it is given.
                HomeScreen.handleHomeAdFlow(homeViewModel, homeScreen, activityLauncher, activityLauncher2, this.selectedState, valueHolder, toastViewModel, adManager2);
                unit = Unit.INSTANCE;
                break;
            case 1:
                // Kind 1 hides instead of showing and writes no pending data, so the ad flow gets
                // whatever selectedState already holds.
                this.visibleState.setValue(Boolean.FALSE);
                HomeScreen.handleHomeAdFlow((HomeViewModel) this.model, (HomeScreen) this.handler, (ActivityLauncher) this.launcherA, (ActivityLauncher) this.launcherB, this.selectedState, (MutableState) this.state, (ToastViewModel) this.actions, (AdManager) this.tracker);
                unit = Unit.INSTANCE;
                break;
            default:
                PlayerPoolViewModel playerPoolViewModel = (PlayerPoolViewModel) this.state;
                ScreenDestination screenDestination = (ScreenDestination) this.model;
                MivoViaViewModel mivoViaViewModel = (MivoViaViewModel) this.handler;
                BackStackEntryBundle backStackEntryBundle = (BackStackEntryBundle) this.launcherA;
                VideoPreviewNavigator videoPreviewNavigator = (VideoPreviewNavigator) this.launcherB;
                MutableState mutableState2 = (MutableState) this.actions;
                MutableState mutableState3 = (MutableState) this.tracker;
                // The default branch hides the visible state before it reads the player's current
                // item.
                this.visibleState.setValue(Boolean.FALSE);
                SyncedItem syncedItem = (SyncedItem) playerPoolViewModel.uiState.getValue();
                // The item is read from uiState once, right before this call, so the preview gets
                // the value current when invoke runs; the trailing true is passed straight
                // through.
                ScreenDestination.openVideoPreview(screenDestination, playerPoolViewModel, mivoViaViewModel, backStackEntryBundle, videoPreviewNavigator, this.selectedState, mutableState2, mutableState3, syncedItem, true);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
