/*
 * Runs one of eight one-shot effect bodies, chosen by stateIndex, as a SuspendLambda that takes a
 * CoroutineScope and finishes without suspending. There is one body for each of 0 to 6 and one for
 * every other value, which the constructors set as 7. Each secondary constructor packs its
 * captured values into the five untyped slots dataE, dataF, dependencyB, dependencyD and
 * dependencyC, and invokeSuspend casts them back by position, so what a slot holds depends on
 * stateIndex. invoke goes through create to get a fresh instance and then runs its body with a
 * successful Unit result. The bodies read and reset Compose states, push navigation destinations,
 * launch child coroutines or prune a map's internal storage, which the file-level suppression lets
 * the code reach through members such as metadata, keys, _size and _capacity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.camera.ActionRunner
import app.avatars.nav.TalneRixNavigator as AvatarFlowNavigator
import ads2.AdManager
import android.content.Context
import android.net.Uri
import app.dispatch3.DispatchLambda
import androidx.compose.foundation.relocation.BringIntoViewResponderNode as AsyncCaptureNode
import app.codec.AbstractDecoder
import app.navargs.BackStackEntryBundleArguments as ActionCommand
import app.rewardedads.RewardedAdManager as CommonUtils
import androidx.navigation.compose.ComposeNavigator as ComposableNavigator
import continuation.Continuation
import androidx.compose.animation.core.Transition as ScreenController
import app.navigation.destination.DestinationConfig
import destinations.DestinationState
import app.dispatch.BackgroundTask
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ValueHolder
import app.encoding.AbstractEncoder
import app.home.HomeViewModel as ScreenHost
import app.zenrono.ImageUtils
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.coroutine.SuspendTask
import app.coroutine.ThumbnailLoadAction
import kotlin.coroutines.jvm.internal.SuspendLambda
import loadstate.LoadState
import loadstate.LoadStateError
import androidx.collection.MutableObjectFloatMap as LongIdMap
import app.messaging.MessagingUtils
import androidx.navigation.NavBackStackEntry as MediaItem
import nav.NavHostController
import app.navigation4.NavDestinationSender as NavigationChannel
import options.SelectedOption as PlanType
import app.presets.NavHostHolder
import app.presets.PresetsArguments
import app.preview.nav.VideoPreviewArguments
import app.preview.nav.VideoPreviewNavigator
import app.enhance.ui.ScreenDestinationRenderer
import results.ResultWrapper
import scopes.CoroutineLauncher
import scopes.CoroutineScope
import app.home2.HomeScreen
import app.coroutines.EnhancedImagesViewModel as HomeViewModel
import tap.photo.boost.restoration.R
import app.navigation.args.NavControllerHolder as EnhanceTask
import eldelin.PhotoUiUtils
import app.util.AppUtils

/**
 * The arity 2 passed to SuspendLambda matches the two-argument invoke of scope and completion.
 * stateIndex must agree with the constructor that filled the slots, or the casts in invokeSuspend
 * throw ClassCastException; dataE is the only var because create overwrites it for case 2.
 */
internal class MediaActionContinuation(
    var dataE: Any?,
    val dataF: Any?,
    val dependencyB: Any?,
    val dependencyD: Any?,
    val dependencyC: Any?,
    completion: Continuation<Unit>?,
    val stateIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Case 3: the enhance task goes to dataE, the navigator to dataF, the project id to
     * dependencyB, the plan type to dependencyD and the picked avatar URI list to dependencyC,
     * matching the casts in branch 3.
     */
    constructor(
        avatarUris: MutableState<List<String>?>,
        enhanceTask: EnhanceTask,
        navigator: AvatarFlowNavigator,
        projectId: MutableState<Long?>,
        planType: MutableState<PlanType?>,
        completion: Continuation<Unit>?
    ) : this(enhanceTask, navigator, projectId, planType, avatarUris, completion, 3)

    /**
     * Copies every slot into a new instance bound to completion, so the body runs on a separate
     * object from the one used as a factory. Only case 2 uses value: its constructor leaves dataE
     * null, and the scope passed here becomes the scope its child coroutines launch in.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = MediaActionContinuation(
            dataE, dataF, dependencyB, dependencyD, dependencyC, completion as Continuation<Unit>, stateIndex
        )
        if (stateIndex == 2) {
            continuation.dataE = value
        }
        return continuation
    }

    /**
     * Runs the body at once with Result.success(Unit); since no branch suspends, the value
     * returned is the branch's own result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as MediaActionContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Binds the four fixed slots to local names once, then branches on stateIndex; each branch
     * hands result to AbstractEncoder.throwOnFailure before touching any state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val _this = dependencyB
        val _callback_ = dataF
        val _dialogHost = dependencyD
        val _effectScope = dependencyC
        return when (stateIndex) {
            0 -> {
                val dialogDestinationHolder = (_dialogHost as DialogHost).dialogDestinationHolder
                val homeViewModel = _this as HomeViewModel
                val actionCommand = dataE as ActionCommand
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val launchedState = _effectScope as MutableState<Boolean>
                // The launchedState flag makes this body act once: it is set to true at the end,
                // and later runs skip every check even if the extras still ask for work.
                if (!launchedState.value) {
                    // run_enhance takes precedence over run_colorize, so with both true only the
                    // callback runs. show_filters is checked separately, so with run_enhance and
                    // show_filters both true the callback runs and the filters open too.
                    if (AppUtils.getBooleanExtra(actionCommand, "run_enhance")) {
                        (_callback_ as () -> Unit).invoke()
                    } else if (AppUtils.getBooleanExtra(actionCommand, "run_colorize")) {
                        // The colorize dialog is pushed only for premium users or while a free
                        // colorize allowance remains; otherwise the request is dropped without any
                        // message.
                        if (homeViewModel.premiumHandler.isPremium() ||
                            homeViewModel.freeColorizeAllowancePreferences.hasAllowance()
                        ) {
                            val navChannel = dialogDestinationHolder.navigationChannel as NavigationChannel
                            PhotoUiUtils.addDefaultItem(navChannel, "ColorizeDialogDestination")
                        }
                    }
                    if (AppUtils.getBooleanExtra(actionCommand, "show_filters")) {
                        dialogDestinationHolder.showFilters(homeViewModel.getAfterImageUri())
                    }
                    launchedState.value = true
                }
                Unit
            }
            1 -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val loadState = _effectScope as ValueHolder<LoadState<*>>
                val resultValue = loadState.value
                val screenState = _dialogHost as DialogHost
                val navHostController = _callback_ as NavHostController
                // On a decoding error the message is shown and the screen is left through
                // navigateUp, but the branch still goes on to read the value, so the two checks
                // are independent.
                if (resultValue is LoadStateError) {
                    screenState.errorMessageSink.showError(R.string.error_decoding_image)
                    navHostController.navigateUp()
                }
                // Permissions are requested through the ads provider only when the loaded value
                // unwraps to a ResultWrapper with non-null data; the Context in dataE is first
                // resolved to its host context.
                val wrapper = MessagingUtils.getValueOrNull(loadState.value) as ResultWrapper?
                if (wrapper?.data != null) {
                    CommonUtils.requestPermissions(
                        (_this as HomeViewModel).adsProvider,
                        ImageUtils.findHostContext(dataE as Context)
                    )
                }
                Unit
            }
            2 -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                // dataE holds the scope stored by create, because the case-2 constructor passes
                // null for it; running this branch on an instance not made by create fails this
                // cast.
                val scope = dataE as CoroutineScope
                val frameViewModel = _callback_ as AsyncCaptureNode
                // Two child coroutines are started in that scope and share frameViewModel; the
                // branch returns the result of the second launch rather than Unit.
                CoroutineLauncher.launch(
                    scope, null, null,
                    SuspendTask(frameViewModel, _this as DestinationState, _dialogHost as DispatchLambda, null, 12),
                    3
                )
                CoroutineLauncher.launch(
                    scope, null, null,
                    ThumbnailLoadAction(frameViewModel, _effectScope as BackgroundTask, null, 11),
                    3
                )
            }
            3 -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val selectionHandle = _effectScope as MutableState<List<String>?>
                val keys = selectionHandle.value
                // A null list means nothing has been picked, and the branch then does nothing.
                if (keys != null) {
                    val enhanceTask = dataE as EnhanceTask
                    val navigator = _callback_ as AvatarFlowNavigator
                    val projectId = _this as MutableState<Long?>
                    val resolutionState = _dialogHost as MutableState<PlanType?>
                    // An empty list returns early. Position decides each role: the first entry is
                    // the input image, the second an optional background and the third an optional
                    // setup image, so the list [a, b] gives a, b and null.
                    val inputImage = keys.firstOrNull() ?: return Unit
                    val inputImageUri = Uri.parse(inputImage) ?: return Unit
                    val background = keys.getOrNull(1)?.let { Uri.parse(it) }
                    val setupImage = keys.getOrNull(2)?.let { Uri.parse(it) }
                    // The picker's results are cleared before navigation, which uses the current
                    // preset id and model.
                    enhanceTask.registerArgumentKeys()
                    // Project id and plan type are read from their states at this moment, so
                    // either may be null.
                    navigator.navigateToTalneRix(
                        inputImageUri,
                        background,
                        setupImage,
                        projectId.value,
                        resolutionState.value
                    )
                }
                Unit
            }
            4 -> {
                val route = _callback_ as NavHostController
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val startState = dataE as ScreenController<MediaItem>
                // This matches only when the transition has settled on its target, and the
                // controller's current entry is none or that same target.
                val matches = startState.currentState == startState.targetState &&
                    (route.currentBackStackEntry == null ||
                        startState.targetState == route.currentBackStackEntry)
                // On a match, every entry in the draw-order list is reported to the navigator as
                // having finished its transition, and then the map is pruned.
                if (matches) {
                    val drawOrder = (dependencyD as ValueHolder<List<MediaItem>>).value
                    val state = _effectScope as ComposableNavigator
                    for (item in drawOrder) {
                        state.onTransitionComplete(item)
                    }
                    // Drop every key except the current entry's id, marking its slot as deleted
                    val map = _this as LongIdMap<Any?>
                    val metadata = map.metadata
                    // Each Long in metadata packs eight one-byte slot markers, and a byte below
                    // 128 marks a full slot. With last set to metadata.size - 2, a metadata array
                    // of one Long skips the scan entirely.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var index = 0
                        while (true) {
                            var meta = metadata[index]
                            // The mask test is true unless every byte in the group is empty or
                            // deleted, so groups with no full slot are skipped whole.
                            if ((((meta.inv() shl 7) and meta) and -9187201950435737472L) !=
                                -9187201950435737472L
                            ) {
                                // numEmpty is the count of slots scanned in this group: 8 before
                                // last and 7 at last. For example, with last = 3, index 3 gives
                                // (0).inv() ushr 31 = 1, so 7, while index 2 gives (-1).inv() = 0,
                                // so 8.
                                val numEmpty = 8 - (((index - last).inv() ushr 31))
                                for (slot in 0 until numEmpty) {
                                    // meta is shifted right by 8 after each slot, so its low byte
                                    // is always the current slot's marker.
                                    if ((meta and 255L) < 128L) {
                                        // valueIndex is the group index times 8 plus the slot; for
                                        // example, index 1 and slot 2 give 10.
                                        val valueIndex = (index shl 3) + slot
                                        if (map.keys[valueIndex] !=
                                            startState.targetState.id
                                        ) {
                                            map._size--
                                            val metadataArray = map.metadata
                                            val capacityMask = map._capacity
                                            // For valueIndex 10, shift is 16 and index1 is 1, so
                                            // byte 2 of metadata[1] is cleared and set to 254,
                                            // which the mask test above counts as deleted.
                                            val shift = (valueIndex and 7) shl 3
                                            val index1 = valueIndex shr 3
                                            metadataArray[index1] =
                                                metadataArray[index1] and (255L shl shift).inv() or (254L shl shift)
                                            // index2 is the Long that mirrors this group, and
                                            // copying the whole Long keeps the mirror in step.
                                            // With a _capacity of 15 and valueIndex 2, it is ((-5
                                            // and 15) + 7) shr 3 = 2.
                                            val index2 =
                                                (((valueIndex - 7) and capacityMask) + (capacityMask and 7)) shr 3
                                            metadataArray[index2] = metadataArray[index1]
                                            map.keys[valueIndex] = null
                                        }
                                    }
                                    meta = meta shr 8
                                }
                                // Only the last group scans fewer than 8 slots, so this break,
                                // like the check index == last, ends the scan after that group.
                                if (numEmpty != 8) break
                            }
                            if (index == last) break
                            index++
                        }
                    }
                }
                Unit
            }
            5 -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val previewInfo = dataE as VideoPreviewArguments
                val inputImage = previewInfo.imageUri
                // Without an image URI nothing runs; otherwise the action is wrapped in an
                // ActionRunner and handed to runAfterHomeInterstitial together with the host and
                // the ad manager.
                if (inputImage != null) {
                    HomeScreen.runAfterHomeInterstitial(
                        _dialogHost as ScreenHost,
                        _effectScope as AdManager,
                        ActionRunner(
                            _callback_ as HomeScreen, previewInfo, inputImage, _this as VideoPreviewNavigator, 14
                        )
                    )
                }
                Unit
            }
            6 -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val presetsInfo = dataE as PresetsArguments
                val inputImage = presetsInfo.imageUri
                // Follows the same pattern as case 5 with presets arguments, but the ActionRunner
                // takes the image URI before the arguments, and its navigator is a NavHostHolder.
                if (inputImage != null) {
                    HomeScreen.runAfterHomeInterstitial(
                        _dialogHost as ScreenHost,
                        _effectScope as AdManager,
                        ActionRunner(_callback_ as HomeScreen, inputImage, presetsInfo, _this as NavHostHolder, 15)
                    )
                }
                Unit
            }
            else -> {
                val suspendMode = CoroutineSingletons.COROUTINE_SUSPENDED
                AbstractEncoder.throwOnFailure(result)
                val launchedState = _effectScope as MutableState<Boolean>
                // The flag acts as a one-shot trigger: every path below sets it back to false,
                // whether the pick has no image, has no saved duration or leads to navigation.
                if (launchedState.value) {
                    val keys = (_dialogHost as MutableState<List<String>?>).value
                    val inputImage = keys?.firstOrNull()
                    val inputImageUri = if (keys != null && inputImage != null) Uri.parse(inputImage) else null
                    if (inputImageUri == null) {
                        launchedState.value = false
                    } else {
                        // The duration comes from the back-stack entry's saved values under the
                        // media picker key; a missing value stops navigation.
                        val videoDurationSeconds =
                            AbstractDecoder.getSavedValue(dataE as MediaItem, "ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS") as Int?
                        if (videoDurationSeconds == null) {
                            launchedState.value = false
                        } else {
                            (_callback_ as EnhanceTask).registerArgumentKeys()
                            // The flag is reset before the trimmer route is pushed, so later runs
                            // do nothing until the flag is set true again.
                            launchedState.value = false
                            val navChannel = ((_this as ScreenDestinationRenderer).directions as directions.ScreenDirections).navigator
                            PhotoUiUtils.addDefaultItem(
                                navChannel,
                                DestinationConfig.VideoUpscaleTrimmerDestination.createRoute(inputImageUri, videoDurationSeconds)
                            )
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * Case 1: the context goes to dataE, the nav controller to dataF, the view model to
     * dependencyB, the dialog host to dependencyD and the load state to dependencyC.
     */
    constructor(
        viewModel: HomeViewModel,
        context: Context,
        loadState: ValueHolder<LoadState<*>>,
        dialogHost: DialogHost,
        navHostController: NavHostController,
        completion: Continuation<Unit>?
    ) : this(context, navHostController, viewModel, dialogHost, loadState, completion, 1)

    /**
     * Case 2: dataE starts null and is filled by create; the capture node, destination state,
     * dispatch lambda and background task fill the other four slots in that order.
     */
    constructor(
        captureNode: AsyncCaptureNode,
        destinationState: DestinationState,
        dispatchLambda: DispatchLambda,
        backgroundTask: BackgroundTask,
        completion: Continuation<Unit>?
    ) : this(null, captureNode, destinationState, dispatchLambda, backgroundTask, completion, 2)

    /**
     * Case 7: the back-stack entry goes to dataE, the enhance task to dataF, the renderer to
     * dependencyB, the picked URIs to dependencyD and the launched flag to dependencyC.
     */
    constructor(
        entry: MediaItem,
        enhanceTask: EnhanceTask,
        renderer: ScreenDestinationRenderer,
        launchedState: MutableState<Boolean>,
        pickedUris: MutableState<List<String>?>,
        completion: Continuation<Unit>?
    ) : this(entry, enhanceTask, renderer, pickedUris, launchedState, completion, 7)
}
