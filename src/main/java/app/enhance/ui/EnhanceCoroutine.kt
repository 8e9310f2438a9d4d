/*
 * A suspend block that picks one of six flows by kind and reads its inputs from six untyped slots.
 * The flows are: retrying an enhance, saving a tool result behind an optional rewarded ad, saving
 * a photo or video result through ResultSaver.runWithAd, confirming a dynamic tool before
 * navigating to it, and showing save or pre-transformation ads for a dynamic tool. The secondary
 * constructors fix the slot order for kinds 1, 4 and 5, while callers of the primary constructor
 * must match the casts in invoke. Most flows act only when a MutableState flag is true, and kinds
 * 1 and 5 reset their save flag first. The scope argument is never read.
 */
package app.enhance.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ads2.AdManager
import ads2.AdType
import app.ads.model.AdPlacement
import app.aiimage.StateCallback
import app.analytics.tracker.AnalyticsTracker
import app.analytics.tracker.analyticsEvent
import app.analytics.tracker.log
import app.callback.FunctionInvoker
import app.dialog.showNoConnectionDialog
import app.dynamictool.DynamicToolViewModel
import app.enhance.progress.EnhanceProgressState
import app.navigation.navigateTo
import app.network.ConnectionType
import app.restoration.connectionType
import app.result.AdGate
import app.result.ResultSaver
import app.result.ResultScreenState
import app.result.action.ResultSaveAction
import app.result.photo.PhotoResult
import app.result.photo.PhotoResultActions
import app.result.video.VideoResult
import app.result.video.VideoResultActions
import app.save.SaveRequest
import app.save.SaveViewModel
import app.save.callback.SaveCallback
import app.tool.ConfirmationStore
import app.tool.ToolResultState
import app.tool.ToolRouter
import app.tool.ToolScreenActions
import app.tool.callback.DynamicToolCallback
import app.tool.callback.ToolCallback
import kotlinx.coroutines.CoroutineScope

internal class EnhanceCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Parameter order differs from slot order: request goes to third, toolState to fourth,
     * saveRequested to fifth and resultState to sixth, with kind 1.
     */
    constructor(
        viewModel: SaveViewModel,
        adManager: AdManager,
        saveRequested: MutableState<Boolean>,
        request: SaveRequest,
        toolState: ToolResultState,
        resultState: ResultScreenState
    ) : this(viewModel, adManager, request, toolState, saveRequested, resultState, 1)

    /**
     * Confirmed goes to fifth and activity to sixth, with kind 4. This matches the casts in that
     * branch.
     */
    constructor(
        confirmationStore: ConfirmationStore,
        context: Context,
        actions: ToolScreenActions,
        viewModel: DynamicToolViewModel,
        activity: e.k,
        confirmed: MutableState<Boolean?>
    ) : this(confirmationStore, context, actions, viewModel, confirmed, activity, 4)

    /**
     * RewardState goes to fourth, saveRequested to fifth and premium to sixth, with kind 5.
     */
    constructor(
        viewModel: DynamicToolViewModel,
        adManager: AdManager,
        onContinue: () -> Unit,
        saveRequested: MutableState<Boolean>,
        premium: State<Boolean>,
        rewardState: MutableState<*>
    ) : this(viewModel, adManager, onContinue, rewardState, saveRequested, premium, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A null or false flag skips the retry entirely. Once it runs, a null in sixth
                // counts as false, so the fourth action runs instead of the third.
                if ((fifth as MutableState<Boolean?>).value == true) {
                    (first as EnhanceProgressState).reset()
                    (second as AnalyticsTracker).log(analyticsEvent("enhance_retry"))
                    if ((sixth as State<Boolean?>).value == true) {
                        (third as () -> Unit)()
                    } else {
                        (fourth as () -> Unit)()
                    }
                }
            }
            1 -> {
                val resultState = sixth as ResultScreenState
                val toolState = fourth as ToolResultState
                val request = third as SaveRequest
                val saveRequested = fifth as MutableState<Boolean>
                if (saveRequested.value) {
                    // Cleared before the ad or the save, so a later run with the same state does
                    // not save a second time.
                    saveRequested.value = false
                    val adPlacementProvider = (first as SaveViewModel).adPlacementProvider
                    val placement = AdPlacement.SAVE
                    // All three SaveCallback instances share the same request and states. They
                    // differ only in their kind index.
                    if (adPlacementProvider.shouldShowRewarded(placement)) {
                        (second as AdManager).show(
                            AdType.REWARDED,
                            placement,
                            SaveCallback(request, toolState, resultState, 0),
                            SaveCallback(request, toolState, resultState, 1),
                            SaveCallback(request, toolState, resultState, 2)
                        )
                    } else {
                        // With no rewarded ad due for SAVE, the result is saved at once.
                        ToolScreenActions.saveResult(request, toolState, resultState)
                    }
                }
            }
            2 -> {
                val result = first as PhotoResult
                val fileName = result.fileName
                val uriString = result.uri
                // Uri.parse runs only on a non-null string. If the file name or the uri is
                // missing, the block does nothing and gives no error.
                val uri = if (uriString != null) Uri.parse(uriString) else null
                if (fileName != null && uri != null) {
                    ResultSaver.runWithAd(
                        fifth as AdGate,
                        sixth as AdManager,
                        ResultSaveAction(result, second as ResultSaver, uri, third as Context, fileName, fourth as PhotoResultActions, 5)
                    )
                }
            }
            3 -> {
                val result = first as VideoResult
                val fileName = result.fileName
                val uriString = result.uri
                val uri = if (uriString != null) Uri.parse(uriString) else null
                if (fileName != null && uri != null) {
                    ResultSaver.runWithAd(
                        fifth as AdGate,
                        sixth as AdManager,
                        ResultSaveAction(result, second as ResultSaver, uri, third as Context, fileName, fourth as VideoResultActions, 6)
                    )
                }
            }
            4 -> {
                val actions = third as ToolScreenActions
                // Runs only when confirmed is true; null counts as not confirmed.
                if ((fifth as MutableState<Boolean?>).value == true) {
                    val confirmationStore = first as ConfirmationStore
                    // The stored flag is removed before the connection check, so it is cleared
                    // whether the user navigates or sees the dialog.
                    confirmationStore.remove("IS_CONFIRMED")
                    if ((second as Context).connectionType() != ConnectionType.NONE) {
                        val feature = (fourth as DynamicToolViewModel).analyticsFeature
                        // Actions.router must be a ToolRouter, or this cast throws.
                        val router = actions.router as ToolRouter
                        navigateTo(
                            router.navigator,
                            router.destination.copy(analyticsFeature = feature, analyticsLocation = feature)
                        )
                    } else {
                        // With no connection, the no-connection dialog is shown on the activity
                        // from sixth, with ToolCallback kind 1 as its callback.
                        showNoConnectionDialog(sixth as e.k, ToolCallback(actions, 1))
                    }
                }
            }
            else -> {
                val adManager = second as AdManager
                val onContinue = third as () -> Unit
                val viewModel = first as DynamicToolViewModel
                val tool = viewModel.tool
                val adPlacementProvider = viewModel.adPlacementProvider
                val saveRequested = fifth as MutableState<Boolean>
                if (saveRequested.value) {
                    saveRequested.value = false
                    // Premium users skip every ad check and continue straight away.
                    if (!(sixth as State<Boolean>).value) {
                        val placement = AdPlacement.SAVE
                        if (adPlacementProvider.shouldShowRewarded(placement)) {
                            val firstSavePreferences = viewModel.firstSavePreferences
                            val model = tool.model
                            // Rewarded ad only after the first save of this model
                            if (!firstSavePreferences.preferences.getBoolean(model + "_dynamic_tool_is_first_save", true)) {
                                // StateCallback also gets the reward state from fourth. Both
                                // FunctionInvoker instances wrap the same onContinue.
                                adManager.show(
                                    AdType.REWARDED,
                                    placement,
                                    StateCallback(onContinue, fourth as MutableState<*>, 3),
                                    FunctionInvoker(26, onContinue),
                                    FunctionInvoker(27, onContinue)
                                )
                            } else {
                                onContinue()
                            }
                        } else {
                            onContinue()
                        }
                    } else {
                        onContinue()
                    }
                } else {
                    // This branch runs when no save is pending. It never calls onContinue, so when
                    // no interstitial is shown nothing happens here.
                    val placement = AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION
                    if (adPlacementProvider.shouldShowInterstitial(placement)) {
                        val usagePreferences = viewModel.usagePreferences
                        val model = tool.model
                        // A usage count of 0 or a missing count shows no interstitial, so a
                        // model's first use is ad-free.
                        if (usagePreferences.preferences.getInt(model + "_dynamic_tool_usage_count", 0) > 0) {
                            // Show an interstitial ad before the transformation
                            adManager.onAdDismissed = DynamicToolCallback(viewModel, 1)
                            // Clears any reward handler left from an earlier rewarded show, since
                            // an interstitial grants none.
                            adManager.onRewardEarned = null
                            val activityReference = adManager.activityReference
                            // With no activity reference, or one whose activity is gone, no ad is
                            // shown and the dismiss handler set above stays registered.
                            if (activityReference != null) {
                                val activity = activityReference.get()
                                if (activity != null) {
                                    adManager.interstitialAdProvider.show(activity, adManager.adCallback, null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
