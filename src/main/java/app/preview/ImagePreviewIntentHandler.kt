/*
 * Routes each preview-screen intent to its effect: analytics events, navigation, changes to
 * view-model state, or an action passed to EntryComposableProvider.showAfterSaveInterstitialThen.
 * Exit, share, navigate-with-image, view-model action, save and non-selecting style preview do not
 * do their work inline. Each wraps it in a callable object that is passed to that helper together
 * with viewModel and dispatcherHost. BringAlive and PreviewStyle first check balanceEnabledState
 * and may redirect to the upgrade-tier dialog instead. Shared state touched here includes
 * viewModel.selectedIndexState, the global CommonUtils item context, and route arguments written
 * for the home destination.
 */
package app.preview

import android.content.Context
import androidx.compose.runtime.State
import app.analytics.ProcessingViewModel
import app.camera.ActionRunner
import app.analytics.ViewItemContext as CommonUtils
import app.coroutines.EntryComposableProvider
import app.dispatch.BackgroundTask
import app.dispatch.BooleanState
import app.dispatch.MediaRouteState
import app.dispatch7.SwitchedFunction
import app.dispatch9.SwitchFunction0
import app.enhance.ui.ActionCallback
import app.navigation.DestinationSpec
import app.navigation.arguments.setRouteArgument
import app.preview.nav.BackStackEntryArguments
import app.preview.nav.ImagePreviewNavigator
import app.tracking.analyticsUseCase
import app.util4.ComposeUtils
import ads2.AdManager
import eldelin.PhotoUiUtils
import snapshot.ImageRepository
import app.events.ComposableFunction
import app.home2.buildUpgradeTierDialogDestination
import ui.model.MeContentUiModel
import ui.model.PresetUiModel

internal class ImagePreviewIntentHandler(
    private val viewModel: ImagePreviewViewModel,
    private val analyticsTracker: ProcessingViewModel,
    private val sharedState: EntryComposableProvider,
    private val selectFromPreview: Boolean,
    private val router: BackStackEntryArguments,
    private val flowController: ja.z_2,
    private val dispatcherHost: AdManager,
    private val context: Context,
    private val selectedImageState: State<MeContentUiModel?>,
    private val balanceEnabledState: State<Boolean>,
    private val loadingState: BooleanState<Boolean>,
    private val generationTracker: ImagePreviewNavigator,
    private val imageRepository: ImageRepository,
    private val mediaRouter: MediaRouteState,
    private val styleListState: State<List<PresetUiModel?>>,
    private val selectedStyleState: BooleanState<PresetUiModel?>,
) : (ComposableFunction) -> Unit {
    override fun invoke(intent: ComposableFunction) {
        // Read once per intent; nav.extra is the target handed to PhotoUiUtils.addDefaultItem and
        // popUpTo, while its other members supply the routes and destinations.
        val nav = sharedState.toaster
        when (intent) {
            ExitRequested -> {
                // The exit work is not done here; the BackgroundTask built from router,
                // flowController and sharedState is the action handed to the interstitial helper.
                EntryComposableProvider.showAfterSaveInterstitialThen(
                    viewModel,
                    dispatcherHost,
                    BackgroundTask(router, flowController, sharedState, 27)
                )
            }
            WatermarkToggledOff -> {
                // Resets the selected index to 0 before the toggle is logged and the route built
                // from "ImagePreviewScreen" is added.
                viewModel.selectedIndexState.value = 0
                analyticsTracker.analyticsUseCase(
                    ComposeUtils.toRoute("watermark_toggle_clicked_off")
                )
                PhotoUiUtils.addDefaultItem(
                    nav.extra,
                    nav.secondary.buildRoute("ImagePreviewScreen")
                )
            }
            is ShareImage -> {
                analyticsTracker.analyticsUseCase(
                    ComposeUtils.toRoute("ai_image_share")
                )
                // Analytics fire at once, but the share itself is wrapped in ActionRunner, which
                // receives the intent and the current selected-image state.
                EntryComposableProvider.showAfterSaveInterstitialThen(
                    viewModel,
                    dispatcherHost,
                    ActionRunner(intent, viewModel, context, selectedImageState, 9)
                )
            }
            is BringAlive -> {
                // Without balance, the user is sent to the upgrade dialog with the flag false, and
                // the return skips the click event and all later steps.
                if (!balanceEnabledState.value) {
                    PhotoUiUtils.addDefaultItem(
                        nav.extra,
                        nav.quaternary.buildUpgradeTierDialogDestination(false)
                    )
                    return
                }
                analyticsTracker.analyticsUseCase(
                    ComposeUtils.toRoute("bring_alive_click")
                )
                // When the transformation manager is unavailable, the else branch only sets
                // loadingState to true and nothing is navigated.
                if (viewModel.mivoViaTransformationManager.isAvailable()) {
                    val triggerImageUri = intent.uri
                    val boostCost = 20
                    // The local boost balance is checked against a cost of 20.
                    val hasEnoughBoost =
                        viewModel.localBoostStateProvider.hasEnoughBoost(boostCost)
                    if (!hasEnoughBoost) {
                        // When the balance is below 20, the boost-error destination is opened with
                        // that cost, the "ai_video" feature type and the same prompt as the video
                        // route arguments.
                        PhotoUiUtils.addDefaultItem(
                            viewModel.imagePreviewDirections.extra,
                            DestinationSpec.buildBoostBalanceErrorDestination(
                                requiredBoost = boostCost,
                                featureType = "ai_video",
                                customPrompt = "Slightly animated",
                                sourceScreen = "ImagePreview"
                            )
                        )
                    }
                    if (hasEnoughBoost) {
                        // All route arguments below are stored against the home screen
                        // destination's route, which is taken by casting sharedState.directions.
                        val targetDestination = (sharedState.directions as app.navigation.destination.DestinationConfig.HomeScreenDestination).route
                        // The intent's uri wins; otherwise the selected image's resultUri is used,
                        // and if both are null, toString() writes the text "null".
                        val imageUri = triggerImageUri
                            ?: (selectedImageState.value)?.resultUri
                        val SPECIAL_BOOST_COST = 20
                        // The five arguments must be stored before the pop below, so that they are
                        // in place when the home route is shown again.
                        this.generationTracker.setRouteArgument(
                            destination = targetDestination,
                            key = "image_uri_from_image_preview",
                            value = imageUri.toString()
                        )
                        this.generationTracker.setRouteArgument(
                            destination = targetDestination,
                            key = "custom_prompt_from_image_preview",
                            value = "Slightly animated"
                        )
                        this.generationTracker.setRouteArgument(
                            destination = targetDestination,
                            key = "generation_type_from_image_preview",
                            value = "VIDEO"
                        )
                        this.generationTracker.setRouteArgument(
                            destination = targetDestination,
                            key = "aspect_ratio_from_image_preview",
                            value = ""
                        )
                        this.generationTracker.setRouteArgument(
                            destination = targetDestination,
                            key = "boost_cost_from_image_preview",
                            value = SPECIAL_BOOST_COST
                        )
                        // Pops the back stack up to nav.primary's route once every argument has
                        // been set.
                        nav.extra.popUpTo(nav.primary.route)
                    }
                } else {
                    loadingState.value = true
                }
            }
            is NavigateWithImage -> {
                // The ActionCallback receives the intent, the selected image and
                // selectFromPreview, so it works with the same selection mode as the rest of this
                // handler.
                EntryComposableProvider.showAfterSaveInterstitialThen(
                    viewModel,
                    dispatcherHost,
                    ActionCallback(1, flowController, sharedState, intent, selectedImageState, selectFromPreview)
                )
            }
            ViewModelActionRequested -> {
                // The view-model action runs only through SwitchFunction0, which is passed to the
                // interstitial helper.
                EntryComposableProvider.showAfterSaveInterstitialThen(
                    viewModel,
                    dispatcherHost,
                    SwitchFunction0(viewModel, 23)
                )
            }
            is SaveImage -> {
                // Saving is delegated to ImagePreviewEmitter, which gets the repository, media
                // router and selected image so it can carry out the save.
                EntryComposableProvider.showAfterSaveInterstitialThen(
                    viewModel,
                    dispatcherHost,
                    ImagePreviewEmitter(intent, selectFromPreview, imageRepository, sharedState, selectedImageState, mediaRouter)
                )
            }
            is PreviewStyle -> {
                val clickedPreset = intent.presetUiModel
                // Gives -1 when the preset is absent, so stylePosition becomes 0; a match at index
                // 2 gives position 3, so the logged position counts from 1.
                val positionInList = styleListState.value.indexOfFirst { it?.id == clickedPreset.id }
                val stylePosition = positionInList + 1
                // The size counts null entries too, so total_items can exceed the number of real
                // presets.
                val presetListSize = styleListState.value.size
                analyticsTracker.analyticsUseCase(
                    ComposeUtils.toRouteWithParams(
                        "view_item",
                        "section_name" to "Try More Styles",
                        "section_position" to 1,
                        "feature_type" to "AI Image",
                        "item_name" to clickedPreset.originalName,
                        "item_position" to stylePosition,
                        "total_items" to presetListSize,
                        "origin" to "Share Try More"
                    )
                )
                // Remember the clicked item for the following analytics events
                CommonUtils.sectionName = "Try More Styles"
                // These globals are set before the balance gate, so they stay in place even when
                // the user is sent to the upgrade dialog.
                CommonUtils.sectionPosition = 1
                CommonUtils.featureType = "AI Image"
                CommonUtils.itemName = clickedPreset.originalName
                CommonUtils.itemPosition = stylePosition
                CommonUtils.totalItems = presetListSize
                CommonUtils.origin = "Share Try More"
                // The gate trips only when balance is disabled and no free generations remain;
                // either one alone lets the preview through.
                if (!balanceEnabledState.value && !viewModel.freeImageGenerationPreferences.hasFreeGenerations()) {
                    analyticsTracker.analyticsUseCase(
                        ComposeUtils.toRouteWithParams(
                            "view_balance_error_modal",
                            "type" to "Plan"
                        )
                    )
                    PhotoUiUtils.addDefaultItem(
                        nav.extra,
                        nav.quaternary.buildUpgradeTierDialogDestination(true)
                    )
                    return
                }
                // In select mode the clicked preset is only stored in selectedStyleState;
                // otherwise SwitchedFunction runs the style action through the interstitial
                // helper.
                if (selectFromPreview) {
                    selectedStyleState.value = clickedPreset
                } else {
                    EntryComposableProvider.showAfterSaveInterstitialThen(
                        viewModel,
                        dispatcherHost,
                        SwitchedFunction(23, viewModel, intent)
                    )
                }
            }
            is ResetSelectedIndex -> {
                viewModel.selectedIndexState.value = 0
            }
        }
    }
}
