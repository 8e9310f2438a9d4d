/*
 * Registers one navigation destination that draws either the AI avatars flow or the AI style flow,
 * picked by the kind that each public constructor fixes. Content branches on that kind. Each
 * branch gets its Hilt view models and collects their flows into Compose state. It also binds two
 * lazily fetched ad managers to the controller and turns UI actions into generation, premium
 * prompts, ads or navigation. Results from other destinations arrive as keys in the back stack
 * entry's savedStateHandle, and each branch calls the matching handler's consume before acting on
 * one. The two premium helpers cast the stored directions, so each works only on the instance
 * built with the matching directions type.
 */
package ai.avatars.screen

import ads.ComposableAdManager
import analytics.AnalyticsViewModel
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import avatars.AiAvatarsAction
import avatars.AiAvatarsDirections
import ai.avatars.couple.TalneRixViewModel
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.w1_2
import common.TrackScreen
import common.rememberActionGuard
import confirm.ConfirmResultHandler
import connectivity.ConnectivityViewModel
import contracts.ImageContract
import destinations.AppDestination
import inject.LazyValue
import loading.LoadingOverlay
import mediapicker.MediaPickerResultHandler
import navigation.DestinationEntry
import navigation.NavigationDestination
import premium.viewmodel.PremiumViewModel
import retry.RetryResultHandler
import routing.navigateTo
import selection.StyleSelection
import stable.StableImage
import stable.StableList
import style.AiStyleAction
import style.AiStyleDirections
import style.AiStyleScreen
import app.zalrito.ZalriToViewModel
import app.analytics.IntentHandler
import toast.Toaster

/**
 * The primary constructor is private, so kind is only ever 0, paired with AiAvatarsDirections, or
 * 1, paired with AiStyleDirections. The ad manager slots mean different things per kind.
 */
class AiFeatureEntry private constructor(
    private val kind: Int,
    private val navigationDestination: AppDestination,
    private val directions: Any,
    private val toaster: Toaster,
    private val firstAdManager: LazyValue<ComposableAdManager>,
    private val secondAdManager: LazyValue<ComposableAdManager>,
) : DestinationEntry {
    /**
     * Sets kind 0. The save manager goes into firstAdManager and the talneRix manager into
     * secondAdManager, which is the order content0 reads them back in.
     */
    constructor(
        navigationDestination: AppDestination,
        talneRixDirections: AiAvatarsDirections,
        toaster: Toaster,
        saveComposableAdManager: LazyValue<ComposableAdManager>,
        talneRixComposableAdManager: LazyValue<ComposableAdManager>,
    ) : this(0, navigationDestination, talneRixDirections, toaster, saveComposableAdManager, talneRixComposableAdManager)

    /**
     * Sets kind 1. The transformation manager goes first and the save manager second, the reverse
     * slot order from the avatars variant, and content1 reads them that way.
     */
    constructor(
        navigationDestination: AppDestination,
        zalriToDirections: AiStyleDirections,
        toaster: Toaster,
        transformationComposableAdManager: LazyValue<ComposableAdManager>,
        saveComposableAdManager: LazyValue<ComposableAdManager>,
    ) : this(1, navigationDestination, zalriToDirections, toaster, transformationComposableAdManager, saveComposableAdManager)

    override fun destination(): NavigationDestination = navigationDestination

    @Composable
    override fun Content(entry: NavBackStackEntry, controller: NavHostController) {
        // Only 0 and 1 can be set, so else always means the style flow.
        when (kind) {
            0 -> content0(entry, controller)
            else -> content1(entry, controller)
        }
    }

    @Composable
    private fun content0(entry: NavBackStackEntry, controller: NavHostController) {
        val saveAdManager = firstAdManager.get()
        val avatarsAdManager = secondAdManager.get()
        val context = LocalContext.current

        val viewModel: TalneRixViewModel = hiltViewModel()
        val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
        val premiumViewModel: PremiumViewModel = hiltViewModel()
        val connectivityViewModel: ConnectivityViewModel = hiltViewModel()

        val resultBitmap by viewModel.resultBitmap.collectAsStateWithLifecycle()
        val presets by viewModel.presets.collectAsStateWithLifecycle()
        val selectedPreset = viewModel.selectedPreset.collectAsStateWithLifecycle()
        val isOnline by connectivityViewModel.isOnline.collectAsStateWithLifecycle()
        val isPremium = premiumViewModel.isPremium.collectAsStateWithLifecycle()

        val retryHandler = remember { RetryResultHandler(controller) }
        val showPremiumSheet = remember { mutableStateOf(false) }
        val showExitDialog = remember { mutableStateOf(false) }
        val trialUsed = C1_2.F0 { mutableStateOf(false) }
        val pendingGeneration = C1_2.F0 { mutableStateOf(false) }
        // getStateFlow falls back to false while no other destination has written this key into
        // the entry.
        val clickedRetry = entry.savedStateHandle
            .getStateFlow("ArgumentsFromRetry_CLICKED_RETRY", false)
            .collectAsStateWithLifecycle()

        // The save manager is bound with start, dismiss and fail labels, while the avatars manager
        // uses the plain binding.
        saveAdManager.Bind(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
        avatarsAdManager.Bind(controller)

        // Reads the connectivity flow's current value at call time, so a lambda captured by an
        // older effect or callback still sees fresh connectivity.
        val onGenerate = { viewModel.generate(connectivityViewModel.isOnline.value) }
        val actionGuard = rememberActionGuard(context, toaster, onGenerate)
        // Runs the generation only once the guard lets it through
        val guardedGenerate = { actionGuard.run(onGenerate) }

        if (viewModel.isLoading) {
            LoadingOverlay()
        }

        // Keyed on connectivity and the pending flag, so this reruns when either changes. It only
        // acts while online if a generation was left pending by an offline Generate tap.
        LaunchedEffect(isOnline, pendingGeneration.value) {
            // Clearing the flag restarts this effect with false, so the generation runs once. For
            // example, an offline tap sets the flag and the effect does nothing. Going online
            // reruns it, which clears the flag and generates, and the rerun caused by the cleared
            // flag does nothing.
            if (isOnline && pendingGeneration.value) {
                pendingGeneration.value = false
                guardedGenerate()
            }
        }
        // Keyed on Unit, so the view model loads once each time this screen enters composition,
        // not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.load(context)
        }
        LaunchedEffect(Unit) {
            // Each ad request event shows the avatars ad with an empty completion.
            viewModel.adRequests.collect { avatarsAdManager.showAd {} }
        }
        LaunchedEffect(Unit) {
            viewModel.limitReached.collect {
                // The limit event opens premium only when online, with a preset selected, after
                // the user chose the ad trial in the premium sheet. Otherwise the event is
                // dropped. State is read through .value because this collector outlives many
                // compositions.
                if (connectivityViewModel.isOnline.value && selectedPreset.value != null && trialUsed.value) {
                    openAvatarsPremium("ai_avatars")
                }
            }
        }
        LaunchedEffect(clickedRetry.value) {
            if (clickedRetry.value) {
                retryHandler.consume()
                // Reselects the current preset so the view model reruns with it. Nothing happens
                // if no preset is selected.
                selectedPreset.value?.let { viewModel.selectPreset(it) }
            }
        }
        LaunchedEffect(showPremiumSheet.value) {
            if (showPremiumSheet.value) {
                // Runs on each change of the flag to true, so reopening the sheet logs again.
                analyticsViewModel.onPremiumSheetShown()
            }
        }

        if (showPremiumSheet.value) {
            // The first lambda only hides the sheet. The second hides it, marks the trial as used
            // and generates after the save ad. The third hides it and opens premium.
            w1_2.l(
                { showPremiumSheet.value = false },
                {
                    showPremiumSheet.value = false
                    // Set before the ad, so a limit event raised by this trial's generation passes
                    // the check in the limit collector.
                    trialUsed.value = true
                    saveAdManager.showAd { guardedGenerate() }
                },
                {
                    showPremiumSheet.value = false
                    openAvatarsPremium("ai_avatars")
                },
            )
        }

        W1_2.c(
            StableImage(viewModel.sourceImage),
            resultBitmap?.let { StableImage(it.asImageBitmap()) },
            viewModel.activeTask != null,
            presets?.let { StableList(it) },
            selectedPreset.value,
            isOnline,
            viewModel.progress,
            { action: AiAvatarsAction ->
                when (action) {
                    // Back asks for confirmation, while Close pops straight away.
                    AiAvatarsAction.Back -> showExitDialog.value = true
                    AiAvatarsAction.Close -> controller.popBackStack()
                    AiAvatarsAction.OpenPremium -> openAvatarsPremium("ai_avatars")
                    // Offline taps are deferred through pendingGeneration and run by the effect
                    // above once online. Premium users generate at once through the guard, and
                    // everyone else sees the premium sheet first.
                    AiAvatarsAction.Generate -> when {
                        !connectivityViewModel.isOnline.value -> pendingGeneration.value = true
                        isPremium.value -> guardedGenerate()
                        else -> showPremiumSheet.value = true
                    }
                    is AiAvatarsAction.SelectPreset -> viewModel.selectPreset(action.preset)
                }
            },
        )

        if (showExitDialog.value) {
            C1_2.a(
                {
                    // The first lambda confirms and leaves. The second only hides the dialog.
                    showExitDialog.value = false
                    controller.popBackStack()
                },
                { showExitDialog.value = false },
            )
        }

        c_2.k(viewModel.messages, 2131951652)

        // System back asks for confirmation only while a task is running. Otherwise it pops
        // directly.
        val onBack = {
            if (viewModel.activeTask != null) {
                showExitDialog.value = true
            } else {
                controller.popBackStack()
            }
        }
        c_2.e(onBack = onBack)
    }

    @Composable
    private fun content1(entry: NavBackStackEntry, controller: NavHostController) {
        val context = LocalContext.current
        val transformationAdManager = firstAdManager.get()
        val saveAdManager = secondAdManager.get()

        val viewModel: ZalriToViewModel = hiltViewModel()
        val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
        val premiumViewModel: PremiumViewModel = hiltViewModel()
        val connectivityViewModel: ConnectivityViewModel = hiltViewModel()

        val mediaPickerHandler = remember { MediaPickerResultHandler(controller) }
        val retryHandler = remember { RetryResultHandler(controller) }
        val confirmHandler = remember { ConfirmResultHandler(controller) }

        // Three result keys come back from other destinations. Confirmation and retry default to
        // false, and the picked image list defaults to null.
        val isConfirmed = entry.savedStateHandle
            .getStateFlow("IS_CONFIRMED", false)
            .collectAsStateWithLifecycle()
        val selectedImages = entry.savedStateHandle
            .getStateFlow<List<Uri>?>("ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null)
            .collectAsStateWithLifecycle()
        val clickedRetry = entry.savedStateHandle
            .getStateFlow("ArgumentsFromRetry_CLICKED_RETRY", false)
            .collectAsStateWithLifecycle()
        // These two use collectAsState, so unlike the other flows here they keep collecting while
        // the lifecycle is stopped.
        val sourceImage by viewModel.sourceImage.collectAsState()
        val resultImage by viewModel.resultImage.collectAsState()
        val isOnline by connectivityViewModel.isOnline.collectAsStateWithLifecycle()
        val isPremium = premiumViewModel.isPremium.collectAsStateWithLifecycle()

        val showPremiumSheet = remember { mutableStateOf(false) }
        val pendingTransform = C1_2.F0 { mutableStateOf(false) }
        val pendingResult = C1_2.F0 { mutableStateOf(false) }
        val trialRequested = C1_2.F0 { mutableStateOf(false) }
        // The index starts at 0. derivedStateOf rebuilds StyleSelection only when the index
        // changes, not on every recomposition.
        val selectedStyle = C1_2.F0 { mutableStateOf(0) }
        val selection by remember { derivedStateOf { StyleSelection(selectedStyle.value) } }

        TrackScreen(analyticsViewModel, "ai_style_screen", mapOf("style_name" to "anime"))
        transformationAdManager.Bind(controller)
        saveAdManager.Bind(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")

        val onTransform = { viewModel.transform(connectivityViewModel.isOnline.value) }
        val actionGuard = rememberActionGuard(context, toaster, onTransform)
        // Runs the transformation only once the guard lets it through
        val guardedTransform = { actionGuard.run(onTransform) }
        // The screen's intents (app.zalrito.intent) go to the first commit's IntentHandler kind 1: Proceed restyles a
        // premium user's photo or opens the premium sheet, Change photo opens the change-photo dialog.
        val premiumState = remember { mutableStateOf<Any?>(false) }
        // Copies the latest premium flag after each successful composition. The remembered
        // IntentHandler is built once per view model and reads current status through
        // premiumState.
        SideEffect { premiumState.value = isPremium.value }
        // showPremiumSheet is passed to IntentHandler as MutableState<Any?> in two argument slots.
        // Both are the same state object that shows the sheet below.
        val premiumSheet: Any = showPremiumSheet
        @Suppress("UNCHECKED_CAST")
        val sheetState = premiumSheet as MutableState<Any?>
        // Keyed on the view model, so guardedTransform and the other arguments are captured once
        // and not refreshed on recomposition.
        val intentHandler = remember(viewModel) {
            IntentHandler(controller, viewModel, guardedTransform, this@AiFeatureEntry, sheetState, premiumState, sheetState)
        }

        // Each returned result goes to the view model together with the current context.
        val launcher = rememberLauncherForActivityResult(ImageContract(1)) { result ->
            viewModel.onImageResult(context, result)
        }

        LaunchedEffect(clickedRetry.value) {
            if (clickedRetry.value) {
                retryHandler.consume()
                viewModel.retry()
            }
        }
        LaunchedEffect(isConfirmed.value) {
            if (isConfirmed.value) {
                confirmHandler.consume()
                // A confirmation from the confirm destination launches the image contract, whose
                // result lands in the callback above.
                launcher.launch(Unit)
            }
        }
        LaunchedEffect(selectedImages.value) {
            // Null means nothing was picked. Any non-null list, even an empty one, is consumed and
            // handed to the view model.
            selectedImages.value?.let { uris ->
                mediaPickerHandler.consume()
                viewModel.onImagesSelected(uris)
            }
        }

        if (viewModel.isLoading) {
            LoadingOverlay()
        }

        LaunchedEffect(Unit) {
            // Premium users go straight to the result route. Others are marked as awaiting a
            // result and reach the route only from the transformation ad's completion.
            viewModel.results.collect { route ->
                if (isPremium.value) {
                    controller.navigate(route)
                } else {
                    pendingResult.value = true
                    transformationAdManager.showAd { controller.navigate(route) }
                }
            }
        }
        LaunchedEffect(Unit) {
            // A pending trial takes priority: the flag is cleared and the transformation runs
            // instead of a save. Otherwise premium users save directly and others save after the
            // save ad.
            viewModel.saveRequests.collect {
                if (trialRequested.value) {
                    trialRequested.value = false
                    guardedTransform()
                } else if (isPremium.value) {
                    viewModel.save()
                } else {
                    saveAdManager.showAd { viewModel.save() }
                }
            }
        }
        LaunchedEffect(Unit) {
            viewModel.premiumRequired.collect {
                // Clears the awaiting-result mark before opening style premium.
                pendingResult.value = false
                openStylePremium("ai_style")
            }
        }
        LaunchedEffect(Unit) {
            // Collects the connectivity flow directly, so the pending transform fires on the first
            // online emission. It calls transform with that emitted value and does not go through
            // guardedTransform.
            connectivityViewModel.isOnline.collect { online ->
                if (online && pendingTransform.value) {
                    pendingTransform.value = false
                    viewModel.transform(online)
                }
            }
        }
        LaunchedEffect(showPremiumSheet.value) {
            if (showPremiumSheet.value) {
                analyticsViewModel.onPremiumSheetShown()
            }
        }

        if (showPremiumSheet.value) {
            w1_2.l(
                { showPremiumSheet.value = false },
                {
                    showPremiumSheet.value = false
                    // The trial path only sets the flag. The transformation itself starts when the
                    // next save request reaches the collector above.
                    trialRequested.value = true
                },
                {
                    showPremiumSheet.value = false
                    openStylePremium("ai_style")
                },
            )
        }

        AiStyleScreen(
            sourceImage?.let { StableImage(it) },
            resultImage?.let { StableImage(it) },
            isOnline,
            viewModel.subscription.status.isActive(),
            selection,
            { action: AiStyleAction ->
                when (action) {
                    AiStyleAction.Back -> controller.popBackStack()
                    AiStyleAction.OpenPremium -> openStylePremium("ai_style")
                    // Same three-way split as the avatars Generate action, with pendingTransform
                    // picked up by the connectivity collector.
                    AiStyleAction.Transform -> when {
                        !connectivityViewModel.isOnline.value -> pendingTransform.value = true
                        isPremium.value -> guardedTransform()
                        else -> showPremiumSheet.value = true
                    }
                    is AiStyleAction.SelectStyle -> {
                        // Updates the local index that drives selection and tells the view model,
                        // keeping both on the same style.
                        selectedStyle.value = action.index
                        viewModel.selectStyle(action.index)
                    }
                    is AiStyleAction.Intent -> intentHandler(action.intent)
                }
            },
        )

        c_2.k(viewModel.messages, 2131951659)
    }

    fun openAvatarsPremium(fromScreen: String) {
        // Throws ClassCastException on an instance built with AiStyleDirections. content0 calls it
        // with "ai_avatars", which is built into a premium route and then navigated to.
        val directions = directions as AiAvatarsDirections
        val route = directions.premiumRoutes.build(fromScreen)
        directions.navigator.navigateTo(route)
    }

    fun openStylePremium(fromScreen: String) {
        // The style counterpart. It casts to AiStyleDirections, fails on the avatars instance, and
        // is called from content1 with "ai_style".
        val directions = directions as AiStyleDirections
        val route = directions.premiumRoutes.build(fromScreen)
        directions.navigator.navigateTo(route)
    }

    /** The screen's directions (IntentHandler kind 1's DialogHost, whose navigator opens the change-photo dialog). */
    val content: Any get() = directions
}
