package paywallactions

import ads.ComposableAdManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.analytics.ProcessingViewModel as AnalyticsViewModel
import app.common.PremiumFeature
import app.enhance.ui.ScreenDestinationRenderer
import app.state.NavBackStackEntryHolder
import purchase.PurchaseViewModel

/**
 * The merged nav renderer's paywall close (the close button, the end of the purchase animation,
 * system back): a close that does not come from the onboarding (onOpenDirections 1) may show the
 * rewarded ad; then the decline offer shows once ([overlayVisible]) when a trial is offered, the
 * remote value asks for it and a purchase was tried; else the paywall goes (onPurchaseClosed).
 */
class CloseAction(
    private val viewModel: PurchaseViewModel,
    private val adManager: ComposableAdManager,
    private val renderer: ScreenDestinationRenderer,
    private val arguments: NavBackStackEntryHolder,
    private val controller: NavController,
    private val analytics: AnalyticsViewModel,
    private val hasSecondary: State<Any?>,
    private val overlayVisible: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (arguments.getIntegerArgument("onOpenDirections") != 1 && viewModel.adPlacementProvider.shouldShowAd(PremiumFeature.LEAVE_PURCHASE_SCREEN)) {
            adManager.showRewardedAd()
        }
        if (hasSecondary.value == true && viewModel.showPurchaseDeclineScreenRemoteValue.state.value == true && viewModel.isReady) {
            overlayVisible.value = true
            viewModel.isReady = false
        } else {
            renderer.onPurchaseClosed(arguments, controller, analytics, viewModel)
        }
    }
}
