/*
 * Combines two unrelated close behaviours in one no-argument callback, and the constructor used
 * fixes which branch runs. Both constructors store differently typed collaborators in the same
 * untyped fields, and invoke casts them back according to mode, so each field's real type depends
 * on mode. Mode 0 may show a leave-purchase interstitial, then either raises a dialog or routes
 * onward through the renderer. Mode 1 dismisses an open dialog, cancels progress, or starts
 * sharing and closes the navigator.
 */
package actions2

import adplacement.AdPlacement
import app.common.CommonUtils
import ads2.AdManager
import ads2.AdType
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenrono.ImageUtils
import app.encoding.AbstractEncoder
import app.util4.ComposeUtils
import kotlinx.coroutines.launch
import app.work.ArgumentsHelper
import navigation.Navigator
import app.analytics.ProcessingViewModel
import app.purchase.flow.PurchaseViewModel
import app.navigation.state.BackStackEntryBundle
import app.enhance.ui.ScreenDestinationRenderer
import app.share.ShareViewModel
import sharedata.ShareItem
import sharelaunch.ShareLauncher
import app.preview.nav.BackStackEntryArguments
import app.util.AppUtils

// Mode 0 handles leaving the purchase screen, mode 1 handles closing the share screen.
class ShareAction : () -> Unit {
    /**
     * Fixed by the constructor: 1 for the share-screen constructor, 0 for the purchase-screen one.
     */
    private val mode: Int
    /**
     * Nullable because the share view model may be absent in mode 1; in mode 0 it always holds a
     * PurchaseViewModel.
     */
    private val viewModel: ViewModel?
    private val helper: Any
    private val processingViewModel: ProcessingViewModel
    /**
     * Holds a ShareLauncher in mode 1 and a ScreenDestinationRenderer in mode 0.
     */
    private val launcher: Any
    /**
     * Holds a Context in mode 1 and a BackStackEntryBundle in mode 0.
     */
    private val target: Any
    private val navigator: Navigator
    /**
     * Written by invoke: set to true in mode 0 to raise the dialog, and set back to false in mode
     * 1 when it is already open.
     */
    private val dialogState: MutableState<Boolean>
    private val busyState: State<Boolean>

    constructor(
        shareViewModel: ShareViewModel?,
        backStackEntryArguments: BackStackEntryArguments,
        shareItem: ShareItem,
        processingViewModel: ProcessingViewModel,
        shareLauncher: ShareLauncher,
        context: Context,
        navigator: Navigator,
        dialogState: MutableState<Boolean>,
        busyState: State<Boolean>
    ) {
        this.mode = 1
        this.viewModel = shareViewModel
        this.helper = backStackEntryArguments
        this.processingViewModel = processingViewModel
        this.launcher = shareLauncher
        this.target = context
        this.navigator = navigator
        this.dialogState = dialogState
        this.busyState = busyState
    }

    constructor(
        purchaseViewModel: PurchaseViewModel,
        adManager: AdManager,
        screenDestinationRenderer: ScreenDestinationRenderer,
        backStackEntryBundle: BackStackEntryBundle,
        navigator: Navigator,
        processingViewModel: ProcessingViewModel,
        busyState: State<Boolean>,
        dialogState: MutableState<Boolean>
    ) {
        this.mode = 0
        this.viewModel = purchaseViewModel
        this.helper = adManager
        this.launcher = screenDestinationRenderer
        this.target = backStackEntryBundle
        this.navigator = navigator
        this.processingViewModel = processingViewModel
        this.busyState = busyState
        this.dialogState = dialogState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val purchaseViewModel = viewModel as PurchaseViewModel
                val remoteValue = purchaseViewModel.showPurchaseDeclineRemoteValue
                val adManager = helper as AdManager
                val screenDestinationRenderer = launcher as ScreenDestinationRenderer
                val backStackEntryBundle = target as BackStackEntryBundle
                val sourceLocation = purchaseViewModel.getSourceLocation()
                // An onOpenDirections value of 1 skips the interstitial block entirely; null or
                // any other value lets it run.
                val openDirections = ArgumentsHelper.getInteger(
                    purchaseViewModel.purchaseSubscriptionArguments,
                    "onOpenDirections"
                )
                if (openDirections == null || openDirections != 1) {
                    val leavePurchaseScreen = AdPlacement.LEAVE_PURCHASE_SCREEN
                    // The ad is shown only when the placement is enabled and the source is
                    // "one_per_session" or "crown". For example, source "crown" with the placement
                    // enabled shows it, while any other source falls through to the check below.
                    if (purchaseViewModel.adPlacementProvider.isEnabled(leavePurchaseScreen) &&
                        (sourceLocation == "one_per_session" || sourceLocation == "crown")
                    ) {
                        adManager.showAd(AdType.INTERSTITIAL, leavePurchaseScreen, {}, {})
                        // Marking the interstitial as shown runs on the IO dispatcher and is not
                        // awaited, so the dialog check and navigation below continue immediately.
                        purchaseViewModel.viewModelScope.launch(purchaseViewModel.ioDispatcher) {
                            purchaseViewModel.markInterstitialShown()
                        }
                        // The dialog needs all three conditions: busy, the remote flag on, and the
                        // view model active. Clearing isActive means a later invoke routes onward
                        // instead, unless isActive becomes true again.
                        if (ScreenDestinationRenderer.readBooleanValue(busyState) &&
                            remoteValue.configState.value &&
                            purchaseViewModel.isActive
                        ) {
                            dialogState.value = true
                            purchaseViewModel.isActive = false
                            return
                        }
                        screenDestinationRenderer.launch(
                            backStackEntryBundle,
                            navigator,
                            processingViewModel,
                            purchaseViewModel
                        )
                        // This return stops the fall-through check below from running a second
                        // time after the ad path.
                        return
                    }
                }
                // Reached when onOpenDirections is 1 or the ad conditions fail; this is the same
                // dialog-or-route decision, without the ad.
                if (ScreenDestinationRenderer.readBooleanValue(busyState) &&
                    remoteValue.configState.value &&
                    purchaseViewModel.isActive
                ) {
                    dialogState.value = true
                    purchaseViewModel.isActive = false
                } else {
                    screenDestinationRenderer.launch(
                        backStackEntryBundle,
                        navigator,
                        processingViewModel,
                        purchaseViewModel
                    )
                }
            }
            else -> {
                val shareViewModel = viewModel as ShareViewModel?
                val backStackEntryArguments = helper as BackStackEntryArguments
                val shareLauncher = launcher as ShareLauncher
                val context = target as Context
                // Order of checks: an open dialog is dismissed first; otherwise a busy state
                // cancels progress by nulling progressState; sharing starts only when neither
                // holds.
                if (dialogState.value) {
                    dialogState.value = false
                } else if (busyState.value) {
                    if (shareViewModel != null) {
                        shareViewModel.progressState.value = null
                    }
                } else {
                    // With the showAd extra, an event from "ads_saved_share_start" goes to the
                    // processing view model, and a SHARE placement request tagged "share_screen"
                    // starts before the share launch.
                    if (AppUtils.getBooleanExtra(backStackEntryArguments, "showAd")) {
                        val event = AbstractEncoder.toRoute("ads_saved_share_start")
                        ComposeUtils.launchIntent(processingViewModel, event)
                        CommonUtils.startRequest(
                            shareLauncher,
                            ImageUtils.findHostContext(context),
                            AdPlacement.SHARE,
                            null,
                            null,
                            "share_screen",
                            60
                        )
                    }
                    // The share launch and the close happen whether or not the ad request was
                    // made.
                    shareLauncher.launch(ImageUtils.findHostContext(context), null)
                    navigator.close()
                }
            }
        }
    }
}
