package app.coroutines;

import ui.RestorationDirections;

/**
 * The result screen's host: its directions (the destination it shows now and the channel that opens
 * another), which EnhanceCollector's kind 0 opens again once the saved image is known and whose
 * navigator the result's edit-tool openers (AnalyticsEventAction) send the tools' routes through.
 */
public interface DialogHost {
    RestorationDirections getDestinationHolder();

    /**
     * The enhance interstitial, then {@code then}: where the placement shows an ad (a free user), the step runs once the
     * ad is closed or could not show; else at once. The result's handler runs its tools' steps through it.
     */
    static void showEnhanceInterstitialThen(app.ads.AdPlacementProvider placements, ads2.AdManager adManager,
                                            kotlin.jvm.functions.Function0<kotlin.Unit> then) {
        if (placements.isPlacementEnabled(adplacement.AdPlacement.ENHANCE_DELAYED)) adManager.showAd(then);
        else then.invoke();
    }

    /**
     * The same, in the form the result's intent handler calls it: the placement from the result's view model, the
     * interstitial through the first commit's ad manager; the step runs once the ad is closed, cancelled or could not show.
     */
    static void showEnhanceInterstitialThen(EnhancedImagesViewModel viewModel, ads2.AdManager adManager,
                                            kotlin.jvm.functions.Function0<?> then) {
        if (viewModel.getAdPlacementProvider().isPlacementEnabled(adplacement.AdPlacement.ENHANCE_DELAYED)) {
            kotlin.jvm.functions.Function0<kotlin.Unit> next = () -> {
                then.invoke();
                return kotlin.Unit.INSTANCE;
            };
            adManager.showAd(ads2.AdType.INTERSTITIAL, adplacement.AdPlacement.ENHANCE_DELAYED, next, next, next);
        } else then.invoke();
    }

    /** The result's error toasts (MediaActionContinuation body 1: an image that cannot be decoded): the entry's toaster. */
    toast.Toaster getErrorMessageSink();

    /** The tool state the result's effects apply to (PhotoActionContinuation's caseFive: the AI image's grid presets, an app.editstate.EditToolState). */
    Object getToolState();

    /** The directions under the name the result's effect reads them (MediaActionContinuation body 0). */
    default RestorationDirections getDialogDestinationHolder() {
        return getDestinationHolder();
    }

    /** The directions under the name the result's intent handler reads them (its paywall openings go through them). */
    default RestorationDirections getNavigator() {
        return getDestinationHolder();
    }
}
