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
    static void showEnhanceInterstitialThen(app.ads.AdPlacementProvider placements, ads.ComposableAdManager adManager,
                                            kotlin.jvm.functions.Function0<kotlin.Unit> then) {
        if (placements.isPlacementEnabled(adplacement.AdPlacement.ENHANCE_DELAYED)) adManager.showAd(then);
        else then.invoke();
    }
}
