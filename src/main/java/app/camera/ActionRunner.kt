/*
 * Runs one of many UI, navigation, ad and background actions from a single no-argument function
 * object. Each constructor stores up to four untyped arguments plus a case number. invoke() casts
 * those arguments back to the types that case reads and then runs it. The actions include camera
 * capture, saving, WorkManager foreground updates, back-press exit, animation restarts, pack and
 * video navigation, clearing stored arguments, showing a rewarded ad, bottom-sheet hiding and
 * boost generation. The caller must pair each case number with arguments of exactly the cast
 * types, or invoke() throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.d1_2
import androidx.lifecycle.w0_2
import androidx.work.impl.foreground.SystemForegroundService
import ads.FullScreenCallback as RewardedContentCallback
import app.ads.AdPlacement
import app.ads.AdLoadState as AdStatus
import app.adtracking.AdFormat
import app.adtracking.AdTracker
import app.analytics.Analytics
import app.analyticsext.AnalyticsExt
import app.animation.AnimSpec
import app.animation.AnimatableValue
import app.animation.AnimationEntry
import app.animation.MotionSpec
import app.args.ArgumentStore
import app.boosts.BoostViewModel
import app.boosts.GenerationErrorHandler
import app.cameraview.ValueHolder
import app.capture.ArgumentReader
import app.capture.OutputOptions
import app.collection.GalleryViewModel as GalleryActions
import app.collection.SelectAllAction
import app.collection.TabResetTask
import app.compat.ContextHelper
import app.contextutils.ContextUtils
import app.coroutines.Launcher
import app.coroutines.Scope
import app.destinations.AppDestination as Routes
import app.dialogs.DialogController
import app.dispatch.BackgroundTask
import app.dispatch.BooleanState
import app.dispatch.MediaRouteState
import app.enhance.ui.ScreenDestinationRenderer as EditorHost
import app.events.EventFactory
import app.features.FeatureType
import app.permissions.PermissionRequester as ActionGate
import app.generation.GenerationResultHandler
import app.imageresult.ImageResultViewModel
import app.imageresult.ShareImage
import app.items.ResultItem
import app.library.LibraryViewModel
import app.mainscreen.MainScreenState
import app.messages.MessageHost
import app.navcallbacks.NavigationCallback
import app.navext.NavigationExt
import app.navigator.AppNavigator
import ads.PaidEventLogger
import app.photostore.PhotoStore
import app.presets.PresetArgs
import app.presets.PresetResult
import enhancements.EnhancementResult as SelectedPreset
import app.purchase.PurchaseAction
import app.resultactions.OpenResult
import app.resultevents.ResultAction
import app.results.GeneratedResult
import ui.model.PresetUiModel as PromptSelection
import app.resulttasks.ResultTask
import app.rewardedads.RewardEarnedListener as RewardListener
import app.rewardedads.RewardedAdManager as RewardedAdController
import app.routeproviders.RouteProvider
import talnerix.TalneRixDirections as RouteHelper
import app.routing.FlowRouter
import app.savequeue.SaveItem
import share.ShareViewModel as SaveController
import app.screens.ScreenNavigator
import app.sheet.ForwardingAction
import app.sheet.SheetController
import app.sheet.SheetPosition
import app.sheet.SheetStateTask
import app.sheetanim.SheetAnimationTask
import app.sources.SourceArguments
import app.coroutines.EntryComposableProvider as PackSession
import app.coroutines.ShowDialogAction
import app.coroutines.EnhancedImagesViewModel as TaggedHolder
import app.text.Strings
import app.themes.ThemeManager
import app.themetasks.ThemeItem
import app.bitmap3.SuspendLambdaCase as ThemeTask
import app.toggles.StateToggleAction
import app.ui.compose.PurchaseRequest
import app.ui.compose.StateSetterAdapter
import transformations.TransformationResult as VideoGenParams
import app.videogen.VideoGenerator
import app.videopreview.VideoPreviewArgs
import app.videopreview.VideoPreviewResult
import app.work.ForegroundInfo
import app.work.WorkLogger
import app.workprocessor.Processor
import app.workprocessor.WorkerWrapper
import app.workutils.ForegroundUpdater
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.generationalId
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import app.camera.ImageSavedCallback as u_2
import java.io.File
import java.util.UUID
import kotlin.system.exitProcess
import ui.RestorationDirections as NavigationSession

/**
 * The fields keep this positional order, but each secondary constructor maps its own parameter
 * order back by name. So the field named context can hold a non-Context value, such as a SaveItem
 * in case 1 or a Number in case 7.
 */
class ActionRunner private constructor(
    val caseId: Int,
    val owner: Any?,
    val context: Any?,
    val payload: Any?,
    val stateHolder: Any?
) : () -> Any? {
    /**
     * The constructors with a built-in case number select 13 here, 4 for the ForegroundUpdater
     * one, 16 for the ThemeManager one and 17 for the rewarded-ad one.
     */
    constructor(stateHolder: BooleanState<*>?, context: BooleanState<*>?, owner: LibraryViewModel?, payload: BooleanState<*>?) : this(13, owner, context, payload, stateHolder)
    /**
     * The generic constructors take the case number last and order their other parameters
     * differently, so a caller must match parameter names, not positions, to the fields the chosen
     * case reads.
     */
    constructor(stateHolder: BooleanState<*>?, owner: d1_2?, context: Any?, payload: Any?, caseId: Int) : this(caseId, owner, context, payload, stateHolder)
    constructor(owner: Any?, payload: Any?, context: Context?, stateHolder: Any?, caseId: Int) : this(caseId, owner, context, payload, stateHolder)
    constructor(owner: Any?, context: Any?, payload: Any?, stateHolder: Any?, caseId: Int) : this(caseId, owner, context, payload, stateHolder)
    constructor(owner: ForegroundUpdater?, payload: UUID?, stateHolder: ForegroundInfo?, context: Context?) : this(4, owner, context, payload, stateHolder)
    constructor(owner: ThemeManager?, context: ThemeItem?, stateHolder: BooleanState<*>?, payload: BooleanState<*>?) : this(16, owner, context, payload, stateHolder)
    constructor(owner: RewardedAdController?, context: Activity?, payload: String?, stateHolder: String?) : this(17, owner, context, payload, stateHolder) {
        val placement = AdPlacement.BEFORE_ENHANCE
    }

    /**
     * Any case that does not return early falls through to the final Unit. Case 4 returns null and
     * case 17 returns the ad or null.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val content = owner as DestinationContent
                val context = this.context as Context
                val cameraState = payload as ValueHolder
                val isCapturingFile = stateHolder as BooleanState<Any?>

                val callback = StateSetterAdapter(isCapturingFile, 1)

                val executor = ContextHelper.getMainExecutor(context)
                // The file name embeds the current epoch milliseconds, giving pack_<millis>.jpg in
                // the app cache directory.
                val tempFile = File(context.cacheDir, Strings.concat("pack_", System.currentTimeMillis(), ".jpg"))
                val outputOpts = OutputOptions(tempFile)
                val onSaved = u_2(context, tempFile, callback, content, 4)

                // The controller checks that the camera is initialized, image capture enabled and a
                // screen flash has its window, mirrors a front lens's picture unless set, and
                // delivers the save result on the main executor.
                cameraState.takePicture(outputOpts, executor, onSaved)
            }
            // Within the free enhance limit the ad and then the command run (BackgroundTask 6);
            // past it, ShowDialogAction 0 opens "enhance".
            1 -> {
                val owner = owner as TaggedHolder
                val context = context as SaveItem
                val payload = payload as AdTracker
                val stateHolder = stateHolder as PackSession
                owner.checkEnhanceLimit(BackgroundTask(owner, context, payload, 6), ShowDialogAction(stateHolder, 0))
            }
            // The flag is reset before navigation, then the navigator, item and content are handed
            // to DestinationContent.open.
            2 -> {
                (stateHolder as BooleanState<Any?>).value = false
                DestinationContent.open(
                    owner as ScreenNavigator,
                    context as ResultItem,
                    payload as DestinationContent
                )
            }
            3 -> {
                val dispatcher = owner as SaveController
                val event = payload as AdTracker
                val context = context as Context
                val holder = stateHolder as EditorHost

                // The rewarded save ad is shown only when ads are enabled. Saving and navigation
                // happen either way.
                if (dispatcher.adsEnabled) {
                    event.showAd(AdFormat.REWARDED, AdPlacement.SAVE, null, null, null)
                }
                // Saving and navigation run right after the ad call in the same invocation.
                dispatcher.save(ContextUtils.findActivity(context), null)
                // Navigation targets the route provider's current route, with NavigationCallback
                // case 9 passed alongside it.
                val dispatcher2 = holder.directions as NavigationSession
                (dispatcher2.navigator as AppNavigator).navigate((dispatcher2.routes as RouteProvider).currentRoute(), NavigationCallback(dispatcher2, 9))
            }
            // Follows WorkManager's foreground-update sequence: validate the spec, move the work
            // to the foreground, then notify the service.
            4 -> {
                val updater = owner as ForegroundUpdater
                val id = payload as UUID
                val foregroundInfo = stateHolder as ForegroundInfo
                val context = this.context as Context

                // WorkManager stores work specs under the string form of the work UUID.
                val workSpecId = id.toString()
                // The updater's own work database and processor are its WorkManager's.
                val workManager = WorkManagerImpl.getInstance(context)
                val workSpec = workManager.workDatabase.workSpecDao().getWorkSpec(workSpecId)
                // A missing spec, or one already succeeded, failed or cancelled, means the worker
                // has finished, so a foreground update is rejected with this exception.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The processor moves the enqueued work to the foreground under its lock.
                (workManager.processor as Processor).startForeground(workSpecId, foregroundInfo)
                // The generational id pairs the spec id with its generation, and both are sent so
                // the service can match this exact run.
                val generationalId = workSpec.generationalId()
                // Tell the foreground service to update the shown notification
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                // Returns null directly, skipping the shared Unit return below.
                return null
            }
            // The select-all action is stored in the payload state on both paths. It runs directly
            // only when there is no controller, and otherwise the controller's launch() is started
            // instead.
            5 -> {
                (stateHolder as BooleanState<Any?>).value = false
                val nav = owner as GalleryActions
                val controller = context as ActionGate?
                val selectAll = SelectAllAction(nav, 1)
                (payload as BooleanState<Any?>).value = selectAll

                if (controller != null) {
                    controller.launch()
                } else {
                    selectAll.invoke()
                }
            }
            6 -> {
                val handler = owner as MainScreenState
                val messages = context as MessageHost
                val event = payload as Scope
                val flag = stateHolder as BooleanState<Any?>

                // Only tab index 0 uses the press-twice-to-exit flow, and any other tab launches a
                // tab reset task in the scope. Example: first press on tab 0 with the flag false
                // sets it true and shows the hint, and the next press finds it true and exits.
                val mgr = (handler.tabs.selectedIndex as MediaRouteState)
                if (mgr.current() == 0) {
                    // A second back press while the hint is shown closes the app
                    if (flag.value as Boolean) {
                        // exitProcess ends the process at once with status -1, without finishing
                        // activities.
                        exitProcess(-1)
                    }
                    flag.value = true
                    messages.toaster.show(tap.photo.boost.restoration.R.string.press_back_once_again_to_exit_app)
                } else Launcher.launch(event, null, null, TabResetTask(handler, null, 2), 3)
            }
            7 -> {
                // The != checks on Number use equals, so an Int 1 and a Float 1.0 count as
                // different bounds and restart the animation.
                val initialValue = owner as Number
                val entry = context as AnimationEntry
                val targetValue = payload as Number
                val spec = stateHolder as AnimSpec

                // Restart the animation only when its bounds changed
                if ((initialValue != entry.initialValue) || (targetValue != entry.targetValue)) {
                    // The entry takes the new bounds and spec, and its new animation starts on
                    // the next frame.
                    entry.updateValues(initialValue, targetValue, spec)
                }
            }
            8 -> {
                val presetHandler = owner as PackSession
                val ctx = context as Context
                val selectedPrompt = payload as PromptSelection

                (stateHolder as BooleanState<Any?>).value = null
                val photoStore = presetHandler.photoStore as PhotoStore
                val navController = ((presetHandler.directions as RouteHelper).navigator as AppNavigator)
                val croppedList = photoStore.uris()

                // With three or more stored photos, opens the pack's waiting screen with the first
                // photo. Fewer, including none, opens the pack's upload screen, so index 0 is only
                // read when the list is non-empty.
                if (croppedList.size >= 3) {
                    val statusList = croppedList.map { Uri.parse(it) }
                    val imageTitle = ctx.getString(tap.photo.boost.restoration.R.string.seedream_ai_photos_title)
                    NavigationExt.navigate(navController, Routes.packWaitingRoute(statusList[0], imageTitle, selectedPrompt.id, selectedPrompt.themeId, selectedPrompt.model, selectedPrompt.name))
                } else {
                    // The upload route gets null as its fourth argument and "image_preview" as its
                    // last.
                    NavigationExt.navigate(navController, Routes.packUploadRoute(selectedPrompt.id, selectedPrompt.model, selectedPrompt.name, null, "image_preview"))
                }
            }
            9 -> {
                val animator = owner as ResultAction
                val handler = payload as ImageResultViewModel
                val ctx = context as Context
                val bitmap = stateHolder as BooleanState<Any?>

                // The share action's own URI wins, and the generated result's URI is the fallback.
                // When both are null, no task is launched.
                val manager = (animator as ShareImage).uri ?: (bitmap.value as GeneratedResult?)?.resultUri
                if (manager != null) {
                    // The result task runs with the view model's dispatcher, so this call returns
                    // before the task finishes.
                    Launcher.launch(w0_2.h(handler), handler.dispatcher, null, ResultTask(manager, ctx, handler, null, 15), 2)
                }
            }
            10 -> {
                val action = owner as ResultAction
                val scope = context as Scope
                val router = payload as FlowRouter
                val imageRoutes = router.imageRoutes
                val viewModel = stateHolder as LibraryViewModel
                val openResult = action as OpenResult
                val result = openResult.item

                // A resultCount of 2 or more is handled by a coroutine task in the scope, while 1
                // or less takes the direct routes.
                if (result.resultCount > 1) {
                    Launcher.launch(scope, null, null, ResultTask(viewModel, action, router, null, 17), 3)
                } else {
                    val isEdited = openResult.isVideo
                    // Single results split three ways: video upscales open the upscale result,
                    // other videos the video preview, and images the image preview. A missing
                    // run id becomes "" and a missing cost becomes 0.
                    if (isEdited && result.serviceType == FeatureType.VIDEO_UPSCALE) {
                        // Defaults are used when the run id or cost is missing.
                        router.videoRoutes.openVideoResult(result.localTransformationId ?: "", result.resultUri, result.presetBoostCosts ?: 0)
                    } else if (isEdited) {
                        imageRoutes.openImageResult(result.originalUri, result.resultUri, result.themeId, result.presetThemeName, result.prompt, result.presetId, result.presetName)
                    } else {
                        // Unlike the other branch, this route also gets the second original URI,
                        // and null as its last argument.
                        imageRoutes.openComparison(result.originalUri, result.secondOriginalUri, result.themeId, result.presetThemeName, result.resultUri, result.prompt, result.presetName, null)
                    }
                }
            }
            11 -> {
                val request = owner as FlowRouter
                val params = context as VideoGenParams
                // The payload Uri fills the result URI slot, and the stateHolder String fills the
                // slot where case 10 passes the prompt.
                request.imageRoutes.openImageResult(params.sourceUri, payload as Uri, params.themeId, params.themeName, stateHolder as String, params.presetId, params.presetName)
            }
            12 -> {
                val params = context as String
                val uri = payload as Uri
                val selectedPreset_ = stateHolder as SelectedPreset
                (owner as FlowRouter).videoRoutes.openVideoResult(params, uri, selectedPreset_.duration)
            }
            13 -> {
                val factory = owner as LibraryViewModel
                val themes = stateHolder as BooleanState<Any?>
                val saved = context as BooleanState<Any?>
                val flag2 = payload as BooleanState<Any?>

                // The state must hold a Set, and its element type is not checked.
                val filteredAds = themes.value as Set<*>
                Launcher.launch(w0_2.h(factory), null, null, ThemeTask(factory, filteredAds, null, 3), 3)
                // Both flags are cleared right after launch returns, without waiting for the theme
                // task.
                saved.value = false
                flag2.value = false
            }
            14 -> {
                val request = owner as FlowRouter
                val result = context as VideoPreviewResult
                val uri = payload as Uri
                val saveStatus = stateHolder as VideoPreviewArgs

                // Starts generation from the preview result's fields, with 512 as the final
                // argument.
                VideoGenerator.start(
                    request.videoGenerator, uri, result.presetId, result.presetName, result.model,
                    result.promptId, result.boostCost, result.customPrompt, result.themeId, result.themeName, 512
                )

                // Once generation has started, all nine ArgumentsFromVideoPreview_ keys are
                // removed from the stored arguments.
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_CUSTOM_PROMPT")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_PROMPT_ID")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_PRESET_ID")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_PRESET_NAME")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_MODEL")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_IMAGE_URI")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_THEME_ID")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_BOOST_COST")
                ArgumentStore.remove(saveStatus, "ArgumentsFromVideoPreview_THEME_NAME")
            }
            15 -> {
                val request = owner as FlowRouter
                val event = context as String
                val result = payload as PresetResult
                val locationManager = stateHolder as PresetArgs

                // Same flow as case 14, except the image URI is parsed from a String, the custom
                // prompt is null and 576 is the final argument.
                VideoGenerator.start(
                    request.videoGenerator, Uri.parse(event), result.presetId, result.presetName, result.model,
                    result.promptId, result.boostCost, null, result.themeId, result.themeName, 576
                )

                // Removes all nine ArgumentsFromPresets_ keys, ending with THEME_ID.
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_IMAGE_URI")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_ID")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_NAME")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_MODEL")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_PROMPT_ID")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_BOOST_COST")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_THEME_NAME")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_PRESET_EVENT_NAME")
                ArgumentStore.remove(locationManager, "ArgumentsFromPresets_THEME_ID")
            }
            16 -> {
                val manager = owner as ThemeManager
                val request = context as ThemeItem
                val themes_ = stateHolder as BooleanState<Any?>
                val flag3 = payload as BooleanState<Any?>

                // One state is hidden and the other is set true before the theme id is selected.
                themes_.value = false
                flag3.value = true
                val themesName = request.themeId
                manager.select(themesName)
            }
            17 -> {
                // When no ad is loaded, nothing is configured or shown and null is returned.
                val adController = owner as RewardedAdController
                val activity = context as Activity
                val description = payload as String?
                val placement = AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION
                var customData = stateHolder as String?
                val ad = adController.ad
                if (ad != null) {
                    // Fall back to the controller's ad id as server-side verification data
                    val builder = ServerSideVerificationOptions.Builder()
                    if (customData == null) {
                        customData = adController.adId
                    }
                    builder.setCustomData(customData)
                    // Verification options are applied to the ad before show(), so they accompany
                    // this display.
                    ad.setServerSideVerificationOptions(builder.build())
                    // The reward flag is cleared before showing so a reward from an earlier
                    // display does not carry over.
                    adController.rewardEarned = false
                    ad.setFullScreenContentCallback(RewardedContentCallback(adController, description, placement, activity, 1))
                    ad.setOnPaidEventListener(PaidEventLogger(adController.analyticsProvider, "rewarded", placement))
                    ad.show(activity, RewardListener(adController, 1))
                    // The state is SHOWING as soon as show() has been called.
                    adController.stateFlow.value = AdStatus.SHOWING
                }
                return ad
            }
            18 -> {
                val result = owner as SheetController
                val event = context as Scope
                val flag4 = payload as AnimatableValue
                @Suppress("UNCHECKED_CAST")
                val onFinished = stateHolder as () -> Any?

                if (result.currentValue == SheetPosition.Expanded) {
                    val interactor = SheetPosition.PartiallyExpanded
                    if (result.anchoredDraggableState.anchors.hasAnchorFor(interactor)) {
                        Launcher.launch(event, null, null, SheetAnimationTask(flag4, null, 2), 3)
                        Launcher.launch(event, null, null, SheetStateTask(result, null, 0), 3)
                        return Unit
                    }
                }

                // Otherwise a single sheet task runs, and onFinished is called whenever its job
                // completes, whether normally, by failure or by cancellation. ValueAction case 9
                // ignores the cause.
                Launcher.launch(event, null, null, SheetStateTask(result, null, 1), 3).invokeOnCompletion { ValueAction(9, onFinished).invoke(it) }
            }
            19 -> {
                val manager = owner as SheetController
                val entity = context as MotionSpec
                val listener = payload as MotionSpec
                val mediaType = stateHolder as MotionSpec

                // All three motion specs are replaced together in one call.
                manager.showMotionSpec = entity
                manager.hideMotionSpec = listener
                manager.anchoredDraggableMotionSpec = mediaType
            }
            20 -> {
                val controller = owner as DialogController
                val pool = context as Analytics
                val kind = payload as SourceArguments
                @Suppress("UNCHECKED_CAST")
                val touch = stateHolder as () -> Any?

                controller.dismiss()
                val event = "not_enough_boosts_click"
                val buttonType = "button" to "buy_boosts"
                // Missing source arguments are logged as empty strings, so the event always
                // carries its four keys.
                val featureName = "feature" to (ArgumentReader.readString(kind, "SOURCE_FEATURE") ?: "")
                val themeName = "theme" to (ArgumentReader.readString(kind, "SOURCE_THEME") ?: "")
                val sourceName = "name" to (ArgumentReader.readString(kind, "SOURCE_NAME") ?: "")
                AnalyticsExt.log(
                    pool,
                    EventFactory.create(
                        event,
                        buttonType,
                        featureName,
                        themeName,
                        sourceName))
                // The callback runs only after the dialog is dismissed and the click is logged.
                touch.invoke()
            }
            else -> {
                // Any case number not matched above, including negative ones and those above 20,
                // starts a boost generation request.
                val viewModel = owner as BoostViewModel
                val state = context as DialogController
                val accountType = payload as PurchaseRequest
                val applyStateChange = stateHolder as BooleanState<Any?>

                val onSuccess = SuccessCallback(state, 9)
                val onNavigateToPurchase = PurchaseAction(viewModel, accountType)
                val onInsufficientBoosts = ForwardingAction(viewModel, 2)
                val onConcurrentLimitReached = StateToggleAction(applyStateChange, 25)
                // The use case gets the current request and four handlers. The result and error
                // handlers share the same success callback and concurrent-limit toggle.
                viewModel.useCase.start(
                    viewModel.currentRequest(),
                    PurchaseAction(onNavigateToPurchase, 29),
                    GenerationResultHandler(viewModel, onSuccess, onConcurrentLimitReached, 11),
                    GenerationErrorHandler(viewModel, onSuccess, onConcurrentLimitReached, 0),
                    ForwardingAction(onInsufficientBoosts, 3))
            }
        }
        return Unit
    }
}
