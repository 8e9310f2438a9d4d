/*
 * Renders one of four image-result screens and exposes the navigation and ad helpers those
 * screens' callbacks call back into. The constructor used sets `kind` (0 to 3) and fills the same
 * five fields with different types, so `Content` dispatches on `kind` and each branch casts
 * `directions`, `dependency` and `extra` back to what its own constructor stored. Each branch
 * follows the same path: it gets view models from Koin, collects their flows and the nav entry's
 * saved-state results into Compose state, and remembers callback objects built from that state. It
 * then starts `LaunchedEffect`s keyed on the values they react to, and passes plain values plus
 * one `onEvent` handler to a screen composable. The companion shows an interstitial before
 * continuing only when the ad placement allows it, and otherwise continues at once. The properties
 * after it re-expose the stored fields under the names the callback classes read.
 */
package app.coroutines

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.n0_2
import androidx.lifecycle.p0
import app.adplacement.AdPlacement
import ads2.AdType as AdFormat
import ads2.AdManager as ComposableAdManager
import app.aiactions.AiImageAction
import app.aiactions.AiImageEventHandler
import app.aiactions.UpsellAction
import app.aiargs.AiImageArgsViewModel
import app.aiimage.AiImageDirections
import app.ainav.AiImageNavigation
import app.aiimage.AiImageViewModel as AiImageResultViewModel
import app.argeffects.ArgumentEffect
import app.bottombar.ClickActionCoroutine
import app.preview.nav.ImagePreviewNavigator as AvatarNavigation
import app.preview.nav.BackStackEntryArguments as AvatarPackArgs
import app.avatars.jobs.AvatarSuspendWorker as AvatarEffect
import app.avatareffects.AvatarStateEffect
import app.coroutines.SaveDialogCoroutine as DialogShownEffect
import app.coroutines.FlagResetCoroutine as PendingActionEffect
import app.avatarpack.AvatarPackAction
import app.avatarpack.AvatarPackAdCallback
import app.preview.ImagePreviewIntentHandler as AvatarPackEventHandler
import app.preview.ImagePreviewViewModel as AvatarPackViewModel
import ai.avatars.couple.TalneRixViewModel as AvatarResultViewModel
import talnerix.TalneRixDirections
import app.avatarui.AvatarResultScreen
import app.avatarui.SavingOverlay
import app.callbacks.CallbackAction
import app.coroutines.EditorStateAction as EnhancedStateDerivation
import app.coroutines.EnhanceIntentHandler as EnhancedEventHandler
import app.flow.RenderCallback as CloseScreenAction
import app.closedialog.CloseDialogAction
import app.dispatch.BackgroundTask as ComposeAction
import app.composeactions.ComposeEffect
import app.composeactions.ComposeEventHandler
import app.home2.ConfettiAnimation
import connectivity.ConnectivityViewModel
import navigation.NavigationDestination as Destination
import com.google.android.gms.internal.measurement.C1_2.a as CloseConfirmDialog
import app.dialogs.ModelConfirmDialog
import app.navargs.NavControllerArguments as ClickActionNavigation
import app.navargs.EditToolArguments as EditToolNavigation
import app.navargs.BackStackEntryBundleArguments as EnhancedImagesArgs
import actions.PresetAction as EnhancedBackAction
import results.ResultWrapper as EnhancedImages
import app.enhancestate.ProgressImage
import app.enhancestate.SavedImageState
import app.feedback.FeedbackDialog
import app.nav.NavigatorAdapter as FeedbackNavigation
import app.navigation.destination.DestinationConfig.HomeScreenDestination
import inject.LazyValue as InstanceProvider
import app.lambdas.FeedbackSubmit
import app.callbacks.DispatchFunction as PairAction
import app.lambdas.SavedStateFactory
import common.StateAction
import loading.LoadingOverlay as FullScreenLoader
import app.models.DisplayMode
import servicetype.TransformationServiceType as ModelInfo
import app.navargs.AiImageResultScreen
import app.shared.booleanArgument
import app.shared.stringArgument
import app.shared.uriArgument
import app.navcallbacks.NavigationCallback
import app.navigator.NavigatorActions.navigate as openDestination
import navigation.NavigationDestination
import app.navigation4.NavDestinationSender as Navigator
import app.restoration.preview.RestorationNoticeDialog as ErrorDialog
import app.navstate.savedStateFlow
import app.overlayfactories.OverlayStateFactory
import app.dispatch.MediaRouteState
import app.beforeafter.ActionRunner as AvatarAction
import loading.LoadingOverlay as BlockingProgress
import app.permissions.rememberMediaPermission
import app.common.compose.rememberPermissionRequester as rememberStoragePermission
import app.photos.UserPhotosProvider
import app.export.ExportViewModel as PremiumStateViewModel
import app.preview.ImagePreviewDirections
import ui.RestorationDirections
import app.camera.ActionRunner as ResultAction
import app.results.LoadingMessage
import app.results.dataOrNull
import app.colorize2.ColorizeViewModel as RetryFlowViewModel
import app.coroutines.RetryCoroutine as RetryRequestEffect
import app.coroutines.MediaActionContinuation as EnhancedEffect
import retry.RetryResultHandler as RetryNavigation
import app.lambdas.SavedStateFactory as RewardStateFactory
import navigation.NavigationDestination as RouteDestination
import app.lambdas.SavedStateFactory as ValueFactory
import app.savedstate.SavedStateCleaner
import app.savingcontent.SavingContent
import app.screeneffects.ScreenEffect
import app.screeneffects.ScreenJob
import app.analytics.ProcessingViewModel as ScreenEventsViewModel
import app.screenhelpers.ScreenEventsEffect
import app.screenhelpers.rememberResultNavigation
import app.screenmode.EditScreenMode
import app.screenmode.EnhanceScreenMode
import app.screenmode.ScreenMode
import app.screenmode.ScreenModeSaver
import navigation.DestinationEntry as ComposableDestination
import app.state3.MutableStateHolder as SelectionHolder
import stable.StableHolder
import stable.StableList
import app.stateactions.ModelStateAction
import app.statelambdas.StatesAction
import app.textactions.TextStateSetter
import app.toast.Toaster
import app.tool.intent.BeautifyEntry
import app.tool.intent.BlurEdit
import app.tool.intent.BrightenEdit
import app.tool.intent.ColorizeEdit
import app.tool.intent.ColorsEntry
import app.tool.intent.ContrastEdit
import app.tool.intent.CropEdit
import app.tool.intent.ToolItem as EditTool
import app.tool.intent.ValmerenEdit
import app.tool.intent.FaceEnhancer
import app.tool.intent.FiltersEdit
import app.tool.intent.LowLightFix
import app.tool.intent.RemoveEdit
import app.tool.intent.SharpenTool
import app.tool.intent.SmoothTool
import app.tool.intent.ToolItem
import app.ui.AvatarPackScreen
import app.flow.RenderCallback as BackAction
import app.coroutines.RewardedAdAction as WatchAdAction
import app.screens.renderContent as EnhancedImagesScreen
import app.ui.FeedbackConfirmDialog
import app.upsell.VariantUpsellDialog
import abtest.VariantProvider as UpsellDialogRemoteValue
import app.ui2.PremiumUpsellComponents.UpsellDialog
import app.navigation.PaywallRoutes as ScreenRoutes
import com.bumptech.glide.c_2
import ja.k
import ja.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.koin.compose.viewmodel.koinViewModel

import tap.photo.boost.restoration.R
import ui.model.PresetUiModel

/**
 * Fields are positional rather than typed. Kind 0 stores RestorationDirections, Toaster and
 * UpsellDialogRemoteValue in `directions`, `dependency` and `extra`. Kind 1 stores
 * AiImageDirections, Toaster and HomeScreenDestination. Kind 2 stores HomeScreenDestination,
 * ImagePreviewDirections and UserPhotosProvider. Kind 3 stores TalneRixDirections, Toaster and a
 * second ad manager provider. Reading a field through another kind's cast throws
 * ClassCastException, so any new member must check which constructor built the instance.
 */
class EntryComposableProvider : ComposableDestination, DialogHost {

    // Selects which result screen this provider renders
    val kind: Int
    /**
     * Stored the same way by all four constructors; `destination()` hands it back unchanged.
     */
    val navigationDestination: RouteDestination
    /**
     * Holds a different type per kind. It is read through casts in `navigateFromAvatars`,
     * `navigateFromAiImage`, `tab`, `controller` and `getDestinationHolder`.
     */
    @JvmField
    val directions: Any
    /**
     * A Toaster for kinds 0, 1 and 3, but ImagePreviewDirections for kind 2. Because of this,
     * `messages` and `getErrorMessageSink` only work on kinds 0, 1 and 3, and `toaster` and
     * `router` only on kind 2.
     */
    val dependency: Any
    /**
     * The ad manager each branch uses for its save ads. It is resolved through `get()` on every
     * recomposition of the branch.
     */
    val adManagerProvider: InstanceProvider<ComposableAdManager>
    /**
     * Kind 0 reads it as the upsell variant source, kind 1 as the home destination for
     * `closeAiImage`, kind 2 through `photoStore`, and kind 3 as a second ad manager provider.
     */
    val extra: Any

    /**
     * Builds the avatar result entry (kind 3). It is the only constructor that stores a second ad
     * manager provider, which the `else` branch of `Content` reads from `extra`.
     */
    constructor(
        navigationDestination: NavigationDestination,
        talneRixDirections: TalneRixDirections,
        toaster: Toaster,
        saveComposableAdManager: InstanceProvider<ComposableAdManager>,
        talneRixComposableAdManager: InstanceProvider<ComposableAdManager>,
    ) {
        // Any kind other than 0, 1 or 2 falls to the `else` branch of `Content`, so 3 selects the
        // avatar result screen.
        kind = 3
        this.navigationDestination = navigationDestination
        directions = talneRixDirections
        dependency = toaster
        adManagerProvider = saveComposableAdManager
        extra = talneRixComposableAdManager
    }

    /**
     * Kind 0 screen. It combines four view models, this entry's arguments and results written back
     * into the entry by the retry, edit-tool and feedback screens. Each result key drives its own
     * `LaunchedEffect`, so the screen reacts when another screen writes that key. Save goes
     * through a storage permission check, and is optionally preceded by an ad or a rewarded-ad
     * upsell. Everything the screen shows is read into plain values before `EnhancedImagesScreen`
     * is called with one `onEvent` handler.
     */
    @Composable
    private fun EnhancedImagesContent(currentNavEntry: k, controller: z_2) {
        // Resolved on every recomposition. The remember blocks below that take
        // `composableAdManager` as a key are rebuilt only if the provider hands back a different
        // instance.
        val composableAdManager = adManagerProvider.get()
        val screenEventsViewModel = koinViewModel<ScreenEventsViewModel>()
        // The literal is the screen name reported to `ScreenEventsViewModel` for this kind.
        ScreenEventsEffect(screenEventsViewModel, "preview_screen")
        val context = LocalContext.current
        val viewModel = koinViewModel<EnhancedImagesViewModel>()
        val premiumViewModel = koinViewModel<PremiumStateViewModel>()
        val connectivityViewModel = koinViewModel<ConnectivityViewModel>()
        val retryViewModel = koinViewModel<RetryFlowViewModel>()
        // Wrapped once per composition, so the argument reads below all see the same entry.
        val args = remember { EnhancedImagesArgs(currentNavEntry) }
        val retryNavigation = remember { RetryNavigation(controller) }
        val clickActionNavigation = remember { ClickActionNavigation(controller) }
        val feedbackNavigation = remember { FeedbackNavigation(controller) }
        val editToolNavigation = remember { EditToolNavigation(controller) }
        // Plain `collectAsState` keeps collecting while the composable is in the composition,
        // whatever the lifecycle state.
        val isPremium = premiumViewModel.isPremium.collectAsState()
        val isConnected = connectivityViewModel.isOnline.collectAsState()
        val progress = viewModel.progress.collectAsState()
        val saveState = viewModel.saveState.collectAsState()
        val imagesResult = viewModel.imagesResult.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val toolStates = viewModel.toolStates.collectAsState()
        val errorDialog = viewModel.errorDialog.collectAsState()
        // `progressImage` exists only while the view model emits a non-null progress value.
        // Building it requires a "before" uri in the arguments and throws if there is none, so any
        // route into this screen that can produce progress must carry that argument.
        val progressImage = progress.value?.let { value ->
            val beforeUri = args.uriArgument("before")
                ?: throw IllegalArgumentException("EnhancedImagesNavEntryArguments beforeImageUri is null or empty")
            ProgressImage(beforeUri, value)
        }
        // A true "show_edit" argument opens the screen in edit mode. A missing or false one starts
        // in enhance mode.
        val initialMode: ScreenMode = if (args.booleanArgument("show_edit")) EditScreenMode else EnhanceScreenMode
        // Keyed on `initialMode`, so a different start mode makes a new factory.
        val initialModeFactory = remember(initialMode) { ScreenModeStateFactory(initialMode, 0) }
        // `initialScreenMode` and `screenMode` both start from `initialMode`, but they are
        // separate saveable states. The first keeps the start mode across recreation, and
        // `isModeChanged` compares the two.
        val initialScreenMode = rememberSaveable(stateSaver = ScreenModeSaver, init = initialModeFactory)
        // Position of the requested tool, matched by class name across both tool lists
        val scrollToToolIndex = remember {
            // A missing "scroll_to_tool" argument yields null, which means no scrolling.
            val toolName = args.stringArgument("scroll_to_tool")
            if (toolName != null) {
                // The index counts across both lists in order. The four ToolItems come first (0 to
                // 3), then the ten EditTools (4 to 13). For example, "CropEdit" matches at index 6
                // and "RemoveEdit" at index 13.
                val tools = listOf<ToolItem>(LowLightFix.INSTANCE, BeautifyEntry.INSTANCE, BlurEdit.INSTANCE, ColorsEntry.INSTANCE) +
                    listOf<EditTool>(
                        FaceEnhancer.INSTANCE, ContrastEdit.INSTANCE, CropEdit.INSTANCE, SmoothTool.INSTANCE, SharpenTool.INSTANCE,
                        BrightenEdit.INSTANCE, ColorizeEdit.INSTANCE, ValmerenEdit.INSTANCE, FiltersEdit.INSTANCE, RemoveEdit.INSTANCE,
                    )
                val index = tools.indexOfFirst { it::class.simpleName == toolName }
                // An unknown class name gives -1 from `indexOfFirst`, which is turned into null
                // rather than passed on as a negative index.
                if (index < 0) null else index
            } else {
                null
            }
        }
        // Saveable, unlike `showUpsellDialog` below. The reward and pending-save flags survive
        // recreation, while an open upsell dialog does not.
        val adRewardState = rememberSaveable(init = remember { SavedStateFactory(6) })
        val saveRequestState = rememberSaveable(init = remember { SavedStateFactory(7) })
        val showUpsellDialog = remember { mutableStateOf(false) }
        val pendingSaveState = rememberSaveable(init = remember { SavedStateFactory(8) })
        val bannerSource = rememberSaveable(init = remember { SavedStateFactory(9) })
        // Recomputed only when the state it reads changes. `bannerSource` is the single saved
        // state behind the banner.
        val banner = remember { derivedStateOf(StateAction(bannerSource, 10)) }
        val screenModeFactory = remember(initialMode) { ScreenModeStateFactory(initialMode, 1) }
        val screenMode = rememberSaveable(stateSaver = ScreenModeSaver, init = screenModeFactory)
        // Derived from both mode states, so it updates whenever `screenMode` moves away from or
        // back to the start mode.
        val isModeChanged = remember { derivedStateOf(StatesAction(screenMode, initialScreenMode, 1)) }
        val comparisonEnabled = rememberSaveable(init = remember { SavedStateFactory(10) })
        // The derived state is rebuilt whenever the tool states or the images result change. Its
        // value comes from invoking `EnhancedStateDerivation` over the view model and casting the
        // result to Boolean.
        val hasChanges = remember(toolStates.value, imagesResult.value) {
            derivedStateOf { EnhancedStateDerivation(viewModel, 0)() as Boolean }
        }
        // The tool list shown follows `screenMode`, so switching modes changes the visible tools
        // without other state.
        val visibleTools = remember { derivedStateOf(StateAction(screenMode, 11)) }
        // These four keys are read from this nav entry's saved state, where other screens leave
        // results. Each starts at the default given (null or false) until a value is written.
        val retryRequestId = savedStateFlow<String?>(currentNavEntry, "ArgumentsFromRetry_REQUEST_ID", null).collectAsState()
        val clickedYes = savedStateFlow(currentNavEntry, "CLICKED_YES", false).collectAsState()
        val clickAction = savedStateFlow<Int?>(currentNavEntry, "CLICK_ACTION", null).collectAsState()
        val editedImageUri = savedStateFlow<Uri?>(currentNavEntry, "ArgumentsFromEditTool_AFTER_IMAGE_URI", null).collectAsState()
        // Called on every recomposition with the start, dismiss and fail event names for save ads.
        composableAdManager.showAdWithController(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
        // Built once per change of its keys. The same instance is handed to the screen through
        // `onEvent` and to `BackHandler`, so the system back and the on-screen back act alike.
        val onBack = remember(screenMode, initialMode, viewModel, composableAdManager, controller, this) {
            EnhancedBackAction(initialMode, screenMode, viewModel, controller, this, composableAdManager) as () -> Unit
        }
        // Save path that involves the ad manager; the retry and save-request effects below use
        // this one.
        val onSaveWithAd = remember(viewModel, composableAdManager, this) {
            ResultAction(viewModel, args, composableAdManager, this, 1)
        }
        // The plain save. `rememberStoragePermission` runs it once storage permission is
        // available, and `onSaveWithPermission` is the entry point that asks first.
        val onSave = remember(viewModel) { EnhanceRetryAction(viewModel, args, 1) }
        val savePermission = rememberStoragePermission(context, dependency as Toaster, onSave)
        val onSaveWithPermission = remember(savePermission, onSave) { PermissionGatedAction(savePermission, onSave, 0) }
        // Read from the view model on each recomposition, so the blocking overlay shows whenever
        // that flag is set.
        if (viewModel.showBlockingProgress) {
            BlockingProgress()
        }
        // Keyed on the pending-save state and the permission-gated save, so the effect is rebuilt
        // if either changes.
        val pendingSaveEffect = remember(pendingSaveState, onSaveWithPermission) {
            PendingActionEffect(onSaveWithPermission, pendingSaveState, null, 0)
        }
        // A `Unit` key starts this effect once per entry into the composition. Rebuilding the
        // remembered effect does not restart it.
        LaunchedEffect(Unit, pendingSaveEffect as suspend CoroutineScope.() -> Unit)
        val saveRequestEffect = remember(saveRequestState, onSaveWithAd, viewModel, this) {
            EnhancedEffect(args, onSaveWithAd, viewModel, this, saveRequestState, null, 0)
        }
        // Also started only once. It receives `saveRequestState` itself rather than its value, so
        // it can observe later changes from inside the coroutine.
        LaunchedEffect(Unit, saveRequestEffect as suspend CoroutineScope.() -> Unit)
        val screenEventsEffect = remember(viewModel, context, screenEventsViewModel) {
            ScreenEffect(viewModel, context, screenEventsViewModel, null, 8)
        }
        LaunchedEffect(Unit, screenEventsEffect)
        // The keys include the `retryRequestId` state object, and `LaunchedEffect` below is keyed
        // on its value. A new request id restarts the effect.
        val retryRequestEffect = remember(
            retryRequestId, currentNavEntry, viewModel, composableAdManager, onSaveWithAd, controller, retryViewModel,
        ) {
            RetryRequestEffect(
                currentNavEntry, retryNavigation, retryRequestId, onSaveWithAd, controller, viewModel,
                composableAdManager, retryViewModel, null,
            )
        }
        LaunchedEffect(retryRequestId.value, retryRequestEffect as suspend CoroutineScope.() -> Unit)
        val imagesResultEffect = remember(imagesResult, this, controller, viewModel, context) {
            EnhancedEffect(viewModel, context, imagesResult, this, controller, null)
        }
        // Restarted each time the images result changes, so every new result is handled once.
        LaunchedEffect(imagesResult.value, imagesResultEffect as suspend CoroutineScope.() -> Unit)
        val clickActionEffect = remember(clickAction, controller) {
            ClickActionCoroutine(clickAction, clickActionNavigation, controller, null)
        }
        // A changed click action restarts the effect. The same value written twice does not.
        LaunchedEffect(clickAction.value, clickActionEffect as suspend CoroutineScope.() -> Unit)
        val editedImageEffect = remember(editedImageUri, currentNavEntry, viewModel) {
            app.bottombar.EditImageSaveCoroutine(currentNavEntry, editToolNavigation, viewModel, editedImageUri, null)
        }
        // Restarted for each new edited-image uri returned from an edit tool.
        LaunchedEffect(editedImageUri.value, editedImageEffect as suspend CoroutineScope.() -> Unit)
        val clickedYesEffect = remember(clickedYes, retryViewModel, viewModel) {
            ResultEffect(clickedYes, retryViewModel, viewModel, feedbackNavigation, null)
        }
        LaunchedEffect(clickedYes.value, clickedYesEffect)
        val adRewardEffect = remember(viewModel, controller, adRewardState, this) {
            p0(viewModel, args, clickActionNavigation, controller, this, adRewardState, null, 2)
        }
        // Keyed on `Unit`, so this effect starts once while the screen stays composed.
        LaunchedEffect(Unit, adRewardEffect as suspend CoroutineScope.() -> Unit)
        val dialogShownEffect = remember(screenEventsViewModel) {
            DialogShownEffect(screenEventsViewModel, showUpsellDialog, null, 0)
        }
        // Restarted each time the upsell flag flips, in both directions.
        LaunchedEffect(showUpsellDialog.value, dialogShownEffect as suspend CoroutineScope.() -> Unit)
        // The dialog and its callbacks exist only while the flag is true. Their remembered
        // instances are dropped when it closes and rebuilt on the next open.
        if (showUpsellDialog.value) {
            val onDismiss = remember { StateAction(showUpsellDialog, 12) }
            val onWatchAd = remember(composableAdManager, adRewardState, onSaveWithPermission) {
                WatchAdAction(composableAdManager, showUpsellDialog, onSaveWithPermission, adRewardState, 0)
            }
            val onUpgrade = remember(this) { PairAction(12, this, showUpsellDialog) }
            // Only kind 0 stores the variant source in `extra`. The exact value "variant_a"
            // selects the variant dialog, and any other value, including an empty one, falls back
            // to the standard upsell.
            if ((extra as UpsellDialogRemoteValue).variant() == "variant_a") {
                VariantUpsellDialog(onDismiss, onWatchAd, onUpgrade)
            } else {
                UpsellDialog(onDismiss, onWatchAd, onUpgrade)
            }
        }
        val retryScreenEffect = remember(retryViewModel, viewModel, this) {
            ScreenEffect(retryViewModel, viewModel, this, null, 7)
        }
        LaunchedEffect(Unit, retryScreenEffect)
        // Shown on top of the screen whenever the view model reports loading. It is independent of
        // the blocking progress above.
        if (isLoading.value) {
            FullScreenLoader()
        }
        val currentScreenMode = screenMode.value
        val modeChanged = isModeChanged.value
        val connected = isConnected.value
        val premium = isPremium.value
        val editToolsEnabled = viewModel.editToolsConfig.remote.isEnabled()
        // Rewarded ads count as available only if all three hold: the subscription is not premium,
        // the ads provider is ready, and the remote rewarded-ads flag is on. If any one fails, the
        // screen gets false.
        val rewardedAdsAvailable = !viewModel.subscriptionState.isPremium() &&
            viewModel.adsProvider.isReady() &&
            viewModel.rewardedAdsConfig.remote.isEnabled()
        val comparison = comparisonEnabled.value
        val changes = hasChanges.value
        // Any save state other than `SavedImageState` yields null, so the screen treats it as not
        // saved.
        val savedPath = (saveState.value as? SavedImageState)?.path
        // A result without data (for example while loading or after an error) becomes null here.
        val images: EnhancedImages? = imagesResult.value.dataOrNull()
        // Lists and maps are wrapped in `StableHolder` before being passed to the screen
        // composable.
        val tools = StableHolder(visibleTools.value)
        val toolStatesHolder = StableHolder(toolStates.value)
        val currentBanner = banner.value
        // Built once per change of these keys. The handler gets the state objects themselves, not
        // their values, so it always reads current values when an event arrives.
        val onEvent = remember(
            onBack, viewModel, composableAdManager, screenMode, bannerSource, this, isPremium, premiumViewModel,
            pendingSaveState, onSaveWithPermission, hasChanges, comparisonEnabled, initialMode, imagesResult,
            screenEventsViewModel,
        ) {
            // Its plan flag (Enhance+, the save offer, the colorize event) is the user's plan, not the connection.
            EnhancedEventHandler(
                onBack, this, viewModel, premiumViewModel, onSaveWithPermission, initialMode, screenEventsViewModel,
                composableAdManager, screenMode, bannerSource, isPremium, pendingSaveState, showUpsellDialog,
                isModeChanged, hasChanges, comparisonEnabled, imagesResult,
            )
        }
        // Arguments are positional and must keep this order to match the screen's parameter list.
        EnhancedImagesScreen(
            premium, editToolsEnabled, rewardedAdsAvailable, comparison, changes, tools, toolStatesHolder,
            currentBanner, connected, images, progressImage, savedPath, currentScreenMode, modeChanged,
            scrollToToolIndex, onEvent,
        )
        // A non-null error from the view model shows the dialog with its title and message. The
        // dialog goes away once the view model clears it.
        val error = errorDialog.value
        if (error != null) {
            ErrorDialog(error.title, error.message)
        }
        // Routes the system back button to the same callback the screen uses.
        BackHandler(onBack = onBack)
    }

    /**
     * Kind 1 screen. It shows either the seedream grid picker or the normal result screen,
     * depending on the grid state and selected model. Feedback, confirmation and upsell dialogs
     * are each driven by a `mutableStateOf` flag declared here. Save, media permission, retry
     * results and model auto-selection are wired through remembered callbacks and
     * `LaunchedEffect`s in the same way as kind 0.
     */
    @Composable
    private fun AiImageResultContent(currentNavEntry: k, controller: z_2) {
        // Valid only for kinds whose `dependency` is a Toaster; this branch runs only for kind 1.
        val toaster = dependency as Toaster
        val composableAdManager = adManagerProvider.get()
        val context = LocalContext.current
        val viewModel = koinViewModel<AiImageResultViewModel>()
        val screenEventsViewModel = koinViewModel<ScreenEventsViewModel>()
        val connectivityViewModel = koinViewModel<ConnectivityViewModel>()
        val premiumViewModel = koinViewModel<PremiumStateViewModel>()
        val argsViewModel = koinViewModel<AiImageArgsViewModel>()
        // `resultNavigation` is assembled from the AI image navigation, the shared
        // `selectionHolder` and a callback on this provider. The grid's continue action reuses
        // that holder, so the selection made in the grid reaches the navigation.
        val aiImageNavigation = remember { AiImageNavigation(controller) }
        val selectionHolder = remember { SelectionHolder() }
        val onNavigate = remember(this) { NavigationCallback(this, 3) }
        val resultNavigation = rememberResultNavigation(
            currentNavEntry, aiImageNavigation, selectionHolder, onNavigate, viewModel = argsViewModel,
        )
        // Unlike the other flows here, these two are collected with lifecycle awareness, so
        // collection pauses while the lifecycle is below STARTED.
        val previewImage = viewModel.previewImage.collectAsStateWithLifecycle()
        val resultImage = viewModel.resultImage.collectAsStateWithLifecycle()
        val models = viewModel.models.collectAsState()
        val selectedModel = viewModel.selectedModel.collectAsState()
        val gridState = viewModel.gridState.asStateFlow().collectAsState()
        val displayMode = viewModel.displayMode.collectAsState()
        val isPremium = premiumViewModel.isPremium.collectAsState()
        val isConnected = connectivityViewModel.isOnline.collectAsState()
        val upscaledUri = viewModel.upscaledUri.asStateFlow().collectAsState()
        // An exact id match. A null selected model, or any other id, keeps the normal result
        // screen.
        val isSeedreamGrid = selectedModel.value?.id == "seedream-grid"
        val availableModels = viewModel.availableModels.collectAsState()
        val retryNavigation = remember { RetryNavigation(controller) }
        val showUpsellDialog = remember { mutableStateOf(false) }
        val showFeedbackDialog = remember { mutableStateOf(false) }
        val showFeedbackConfirmation = remember { mutableStateOf(false) }
        val feedbackTextFactory = remember(viewModel) { AiImageAction(viewModel, 0) }
        // The factory is cast to produce a `MutableState<String>`, so the feedback text survives
        // recreation.
        @Suppress("UNCHECKED_CAST") val feedbackText = rememberSaveable(init = feedbackTextFactory as () -> MutableState<String>)
        val adRewardState = rememberSaveable(init = remember { ValueFactory(13) })
        val pendingSaveState = rememberSaveable(init = remember { ValueFactory(14) })
        val bannerSource = rememberSaveable(init = remember { ValueFactory(15) })
        val modelAutoSelected = rememberSaveable(init = remember { ValueFactory(16) })
        // Unlike kind 0's banner, this one is derived from both the view model and the saved
        // banner source.
        val banner = remember { derivedStateOf(PairAction(27, viewModel, bannerSource)) }
        // False until the retry screen writes true into this entry.
        val clickedRetry = savedStateFlow(currentNavEntry, "ArgumentsFromRetry_CLICKED_RETRY", false).collectAsState()
        composableAdManager.showAdWithController(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
        // Keyed on the upscaled uri state, so the save callback is rebuilt whenever that state
        // object changes.
        val onSave = remember(upscaledUri, viewModel, premiumViewModel) {
            ComposeAction(upscaledUri, viewModel, premiumViewModel, 13)
        }
        val savePermission = rememberStoragePermission(context, toaster, onSave)
        val onSaveWithPermission = remember(savePermission, onSave) { PermissionGatedAction(savePermission, onSave, 1) }
        // Media permission follows the same pattern as storage: `onMediaAction` asks through the
        // requester, and `onMediaGranted` runs the view model work once permission is available.
        val onMediaGranted = remember(viewModel) { AiImageAction(viewModel, 1) }
        val mediaPermission = rememberMediaPermission(context, toaster, onMediaGranted)
        val onMediaAction = remember(mediaPermission, viewModel) { PairAction(26, mediaPermission, viewModel) }
        if (viewModel.showBlockingProgress) {
            BlockingProgress()
        }
        val pendingSaveEffect = remember(pendingSaveState, onSaveWithPermission) {
            PendingActionEffect(onSaveWithPermission, pendingSaveState, null, 1)
        }
        LaunchedEffect(Unit, pendingSaveEffect as suspend CoroutineScope.() -> Unit)
        val modelList = availableModels.value
        val selectedModelId = selectedModel.value?.id
        // The effect takes the state objects. `LaunchedEffect` below is keyed on the model list
        // and the selected id, so it restarts when either one changes.
        val modelSelectionEffect = remember(selectedModel, availableModels, modelAutoSelected, this) {
            ResultEffect(this, selectedModel, availableModels, modelAutoSelected, null, 5)
        }
        LaunchedEffect(modelList, selectedModelId, modelSelectionEffect)
        val screenJob = remember(viewModel, this) { ScreenJob(viewModel, this, null, 25) }
        // Started once per entry into the composition.
        LaunchedEffect(Unit, screenJob)
        val adRewardEffect = remember(premiumViewModel, viewModel, adRewardState, this) {
            n0_2(premiumViewModel, viewModel, this, adRewardState, null, 9)
        }
        // Keyed on `Unit`, so this effect starts once while the screen stays composed.
        LaunchedEffect(Unit, adRewardEffect as suspend CoroutineScope.() -> Unit)
        val clickedRetryEffect = remember(clickedRetry, viewModel) {
            ArgumentEffect(clickedRetry, retryNavigation, viewModel, null, 8)
        }
        // Restarted each time the retry screen writes a new value for CLICKED_RETRY.
        LaunchedEffect(clickedRetry.value, clickedRetryEffect)
        val resultImageEffect = remember(resultImage, viewModel, context) {
            ArgumentEffect(viewModel, context, resultImage, null, 9)
        }
        // Restarted for each new result image, so every result is handled once.
        LaunchedEffect(resultImage.value, resultImageEffect)
        val dialogShownEffect = remember(screenEventsViewModel) {
            DialogShownEffect(screenEventsViewModel, showUpsellDialog, null, 1)
        }
        // Restarted each time the upsell flag flips, in both directions.
        LaunchedEffect(showUpsellDialog.value, dialogShownEffect as suspend CoroutineScope.() -> Unit)
        // Unlike kind 0, there is no variant check here: kind 1 always shows the standard upsell.
        if (showUpsellDialog.value) {
            val onDismiss = remember { StateAction(showUpsellDialog, 20) }
            val onWatchAd = remember(composableAdManager, adRewardState, onSaveWithPermission) {
                WatchAdAction(composableAdManager, showUpsellDialog, onSaveWithPermission, adRewardState, 1)
            }
            val onUpgrade = remember(this) { UpsellAction(this, showUpsellDialog, 1) }
            UpsellDialog(onDismiss, onWatchAd, onUpgrade)
        }
        // The grid picker needs both conditions: an active grid state and the seedream-grid model.
        // Otherwise the regular result screen is composed with the same grid state passed in as
        // data.
        if (gridState.value.isActive && isSeedreamGrid) {
            val prompt = viewModel.prompt
            val gridText = gridState.value.text
            val gridEnabled = gridState.value.isEnabled
            // Closing the grid goes through the same model-dependent exit as back, using this
            // provider and the selected model.
            val onClose = remember(selectedModel, controller, this) {
                ComposeAction(controller, this, selectedModel, 14)
            }
            val onContinue = remember(selectionHolder, resultNavigation, this) {
                ComposeAction(selectionHolder, resultNavigation, this, 15)
            }
            val onGridMediaAction = remember(onMediaAction) { CallbackAction(18, onMediaAction) }
            c_2.h(prompt, gridText, gridEnabled, onClose, onContinue, onGridMediaAction)
        } else {
            val prompt = viewModel.prompt
            val style = viewModel.style
            val grid = gridState.value
            // Nullable values are wrapped only when present, so the screen receives null rather
            // than a holder around null.
            val preview = previewImage.value?.let { StableHolder(it) }
            val source = StableHolder(viewModel.sourceUri)
            val result = resultImage.value?.let { StableHolder(it) }
            val upscaled = upscaledUri.value?.let { StableHolder(it) }
            val resultId = viewModel.resultId
            // True only once an upscaled uri exists. The same uri also keys `onSave` above.
            val hasUpscaled = upscaledUri.value != null
            val premium = isPremium.value
            val modelsHolder = models.value?.let { StableList(it) }
            val model = selectedModel.value
            // Only BEFORE_AFTER_ANIMATION sets this; every other display mode gives false.
            val isAnimation = displayMode.value == DisplayMode.BEFORE_AFTER_ANIMATION
            val beforeAfterEnabled = viewModel.beforeAfterConfig.remote.isEnabled()
            val currentBanner = banner.value
            val onEvent = remember(
                selectedModel, controller, this, models, screenEventsViewModel, viewModel, modelAutoSelected,
                isPremium, premiumViewModel, pendingSaveState, onSaveWithPermission, bannerSource, onMediaAction,
            ) {
                // Its plan flag (the save without its upsell, Edit prompt's Pro note) is the user's plan, as kind 0's.
                AiImageEventHandler(
                    screenEventsViewModel, viewModel, this, premiumViewModel, onSaveWithPermission, onMediaAction,
                    controller, selectedModel, models, modelAutoSelected, isPremium, showFeedbackDialog,
                    pendingSaveState, showUpsellDialog, bannerSource,
                )
            }
            // Positional arguments must keep this order to match the screen's parameter list.
            AiImageResultScreen(
                prompt, style, grid, preview, source, result, upscaled, resultId, hasUpscaled, premium,
                modelsHolder, model, isAnimation, beforeAfterEnabled, currentBanner, onEvent,
            )
        }
        // The feedback form reads its text from the saveable `feedbackText`, so typed text
        // survives recreation while the dialog's open flag does not.
        if (showFeedbackDialog.value) {
            val text = feedbackText.value
            val connected = isConnected.value
            val options = viewModel.feedbackOptions.options()
            val onTextChange = remember(feedbackText) { TextStateSetter(feedbackText, 11) }
            val onSubmit = remember(viewModel, feedbackText) {
                FeedbackSubmit(viewModel, showFeedbackDialog, showFeedbackConfirmation, feedbackText, 4)
            }
            val onUpgrade = remember(this) { UpsellAction(this, showFeedbackDialog, 0) }
            val onDismiss = remember { StateAction(showFeedbackDialog, 18) }
            FeedbackDialog(text, connected, options, onTextChange, onSubmit, onUpgrade, onDismiss)
        }
        // Back-to-form takes both flags, so it can hide the confirmation and reopen the form.
        if (showFeedbackConfirmation.value) {
            val onConfirm = remember(viewModel, feedbackText) {
                ComposeAction(viewModel, showFeedbackConfirmation, feedbackText, 12)
            }
            val onBackToForm = remember { StatesAction(showFeedbackConfirmation, showFeedbackDialog, 2) }
            val onDismiss = remember { StateAction(showFeedbackConfirmation, 19) }
            FeedbackConfirmDialog(onConfirm, onBackToForm, onDismiss)
        }
        // Exits through `CloseScreenAction` with this provider and the selected model, so the back
        // target depends on the model.
        val onBack: BackAction = remember(selectedModel, controller, this) {
            CloseScreenAction(controller, this, selectedModel)
        }
        // Routes the system back button to the same exit used above.
        BackHandler(onBack = onBack as () -> Unit)
    }

    /**
     * Entry point for the navigation host: routes to the screen matching `kind`. Kinds 2 and 3 are
     * composed inline here rather than in their own functions.
     */
    @Composable
    override fun Content(currentNavEntry: k, controller: z_2) {
        // `kind` never changes after construction, so an instance always renders the same screen.
        when (kind) {
            0 -> EnhancedImagesContent(currentNavEntry, controller)
            1 -> AiImageResultContent(currentNavEntry, controller)
            // Kind 2, the avatar pack preview. It reads the result uris passed as arguments, shows
            // confetti when asked, and reacts to a saved image written back into the entry. A
            // saving overlay and a preset confirmation dialog are driven by local state, and this
            // branch installs no `BackHandler` of its own.
            2 -> {
                val context = LocalContext.current
                val composableAdManager = adManagerProvider.get()
                val viewModel = koinViewModel<AvatarPackViewModel>()
                val screenEventsViewModel = koinViewModel<ScreenEventsViewModel>()
                val connectivityViewModel = koinViewModel<ConnectivityViewModel>()
                // Wrapped once per composition; it is read for the uri list, the bundle and the
                // theme id.
                val packArgs = remember { AvatarPackArgs(currentNavEntry) }
                val savedStateCleaner = remember { SavedStateCleaner(controller) }
                val isConnected = connectivityViewModel.isOnline.collectAsState()
                val selectedIndex = viewModel.selectedIndex.collectAsState()
                val avatars = viewModel.avatars.collectAsState()
                val displayMode = viewModel.displayMode.collectAsState()
                val theme = viewModel.theme.collectAsState()
                // Written into this entry's saved state by another screen. It defaults to false,
                // so no confetti shows unless that key is set.
                val showConfetti = savedStateFlow(currentNavEntry, "SHOW_CONFETTI_ANIMATION", false).collectAsState()
                // Saveable, so an open saving overlay survives recreation.
                val showSavingOverlay = rememberSaveable(init = remember { OverlayStateFactory<MutableState<Boolean>>(5) })
                // Null means no confirmation dialog. Setting a preset opens it, and dismissing
                // clears it back to null.
                val pendingModel = remember { mutableStateOf<PresetUiModel?>(null) }
                // Unlike the other branches, no start, dismiss or fail event names are passed
                // here.
                composableAdManager.showAdWithController(controller)
                val avatarNavigation = remember { AvatarNavigation(controller) }
                val clickActionNavigation = remember { ClickActionNavigation(controller) }
                // Saveable state shared by the saved-image effect and the event handler.
                val savedCount = rememberSaveable(init = remember { OverlayStateFactory<MediaRouteState>(6) })
                val savedImageUri = savedStateFlow<Uri?>(currentNavEntry, "SAVED_IMAGE_URI", null).collectAsState()
                val confettiShown = showConfetti.value
                val onConfettiShown = remember { AvatarPackAction(savedStateCleaner, 0) }
                // The shown flag comes straight from saved state, and the finished callback goes
                // through `savedStateCleaner`.
                ConfettiAnimation(confettiShown, onConfettiShown)
                // Result image uris are passed as a JSON array string
                val packUris = remember {
                    // Built once per composition. A `SnapshotStateList` recomposes its readers if
                    // entries are later added or removed.
                    val uris = SnapshotStateList<Uri>()
                    // A missing argument becomes an empty string, which the blank check turns into
                    // an empty list.
                    val json = packArgs.stringArgument("pack_result_uris") ?: ""
                    val list = if (json.isBlank()) {
                        emptyList()
                    } else {
                        // Malformed JSON, or a non-string element, gives an empty list instead of
                        // a crash. For example, the argument `["a","b"]` gives two uris, while
                        // `not json` gives none.
                        try {
                            val array = JSONArray(json)
                            buildList(array.length()) {
                                val length = array.length()
                                for (index in 0 until length) {
                                    add(Uri.parse(array.getString(index)))
                                }
                            }
                        } catch (e: Exception) {
                            emptyList()
                        }
                    }
                    uris.addAll(list)
                    uris
                }
                // Computed from the list size at each recomposition; a single result or none gives
                // false.
                val hasMultipleImages = packUris.size > 1
                val savedImage = savedImageUri.value
                val savedImageEffect = remember(savedImageUri, savedCount) {
                    ResultEffect(packUris, clickActionNavigation, savedImageUri, savedCount, null)
                }
                // Keyed on the saved uri value, so each new saved image restarts the effect.
                LaunchedEffect(savedImage, savedImageEffect)
                val currentTheme = theme.value
                val isOffline = !isConnected.value
                val avatarList = StableList(avatars.value)
                val currentDisplayMode = displayMode.value
                // The selected index is converted to Int before being passed to the screen.
                val index = selectedIndex.value.toInt()
                val bundle = packArgs.arguments()
                // A missing bundle, a missing key or a value that is not a Long all give a null
                // theme id.
                val themeId = if (bundle != null) bundle.get("talneRixThemeId") as? Long else null
                // The screen receives the negation of the view model's busy flag.
                val isIdle = !viewModel.isBusy
                // Built once per change of these keys. `packUris` is passed as the list itself, so
                // changes the handler makes to it are seen by `AvatarPackScreen`.
                val onEvent = remember(
                    viewModel, composableAdManager, controller, this, screenEventsViewModel, theme, context,
                    isConnected, showSavingOverlay, hasMultipleImages, savedCount, avatars,
                ) {
                    AvatarPackEventHandler(
                        viewModel, screenEventsViewModel, this, hasMultipleImages, packArgs, controller,
                        composableAdManager, context, theme, isConnected, showSavingOverlay, avatarNavigation,
                        packUris, savedCount, avatars, pendingModel,
                    )
                }
                // Positional arguments must keep this order to match the screen's parameter list.
                AvatarPackScreen(
                    currentTheme, themeId, index, isOffline, avatarList, currentDisplayMode, onEvent, isIdle, packUris,
                )
                // Visibility follows the saveable flag. The content is handed the same flag
                // together with the view model.
                SavingOverlay(
                    visible = showSavingOverlay.value,
                    content = SavingContent(10, viewModel, showSavingOverlay),
                )
                // Read once per recomposition, so the dialog shows exactly while a preset is
                // pending.
                val pending = pendingModel.value
                if (pending != null) {
                    val onDismiss = remember { ModelStateAction(pendingModel, 6) }
                    // Keyed on the pending preset, so confirming uses the preset shown in the
                    // dialog.
                    val onConfirm = remember(this, context, pending) {
                        ResultAction(this, context, pending, pendingModel, 8)
                    }
                    ModelConfirmDialog(pending.title, onDismiss, onConfirm)
                }
            }
            else -> {
                // Kind 3, the avatar result. It uses two ad managers: the save one from
                // `adManagerProvider` and the avatars one from `extra`. It launches four effects
                // once with the view model, and uses a close confirmation dialog that back opens
                // through `CloseScreenAction`.
                val composableAdManager = adManagerProvider.get()
                // Valid only for kind 3, whose constructor stores the second provider in `extra`.
                @Suppress("UNCHECKED_CAST")
                val avatarsAdManager = (extra as InstanceProvider<ComposableAdManager>).get()
                val context = LocalContext.current
                val viewModel = koinViewModel<AvatarResultViewModel>()
                val screenEventsViewModel = koinViewModel<ScreenEventsViewModel>()
                val connectivityViewModel = koinViewModel<ConnectivityViewModel>()
                val premiumViewModel = koinViewModel<PremiumStateViewModel>()
                val resultBitmap = viewModel.resultBitmap.collectAsState()
                val models = viewModel.models.collectAsState()
                val selectedModel = viewModel.selectedModel.collectAsState()
                val isPremium = premiumViewModel.isPremium.collectAsState()
                val isConnected = connectivityViewModel.isOnline.collectAsState()
                val retryNavigation = remember { RetryNavigation(controller) }
                val showUpsellDialog = remember { mutableStateOf(false) }
                val showCloseDialog = remember { mutableStateOf(false) }
                // Saveable, so the reward and pending-save flags survive recreation.
                val adRewardState = rememberSaveable(init = remember { RewardStateFactory(10) })
                val pendingSaveState = rememberSaveable(init = remember { RewardStateFactory(11) })
                // False until the retry screen writes true into this entry.
                val clickedRetry = savedStateFlow(currentNavEntry, "ArgumentsFromRetry_CLICKED_RETRY", false).collectAsState()
                // Both ad managers are attached on every recomposition: the save one with event
                // names and the avatars one without.
                composableAdManager.showAdWithController(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
                avatarsAdManager.showAdWithController(controller)
                val onSave = remember(viewModel, premiumViewModel) { AvatarAction(19, viewModel, premiumViewModel) }
                val savePermission = rememberStoragePermission(context, dependency as Toaster, onSave)
                // Rebuilt whenever the permission requester or the plain save changes.
                val onSaveWithPermission = remember(savePermission, onSave) {
                    PermissionGatedAction(savePermission, onSave, 3)
                }
                // Read from the view model on each recomposition, so the blocking overlay shows
                // whenever that flag is set.
                if (viewModel.showBlockingProgress) {
                    BlockingProgress()
                }
                val pendingSaveEffect = remember(pendingSaveState, onSaveWithPermission) {
                    PendingActionEffect(onSaveWithPermission, pendingSaveState, null, 2)
                }
                // Keyed on `Unit`, so the pending-save effect starts once while the screen stays
                // composed.
                LaunchedEffect(Unit, pendingSaveEffect as suspend CoroutineScope.() -> Unit)
                // Each of the three `AvatarEffect`s below is keyed on `Unit`, so each starts once
                // while the branch stays composed.
                val contextEffect = remember(viewModel, context) { AvatarEffect(6, viewModel, context) }
                LaunchedEffect(Unit, contextEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val providerEffect = remember(viewModel, this) { AvatarEffect(7, viewModel, this) }
                LaunchedEffect(Unit, providerEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val adManagerEffect = remember(viewModel, avatarsAdManager) {
                    AvatarEffect(8, viewModel, avatarsAdManager)
                }
                LaunchedEffect(Unit, adManagerEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // Receives the selected-model state and the reward state as objects, so it
                // observes their changes from inside one long-running coroutine.
                val selectedModelEffect = remember(premiumViewModel, viewModel, selectedModel, adRewardState, this) {
                    ComposeEffect(premiumViewModel, viewModel, this, selectedModel, adRewardState, null, 26)
                }
                LaunchedEffect(Unit, selectedModelEffect)
                val clickedRetryEffect = remember(clickedRetry, viewModel) {
                    AvatarStateEffect(clickedRetry, retryNavigation, viewModel, null, 1)
                }
                // Restarted each time the retry screen writes a new value for CLICKED_RETRY.
                LaunchedEffect(clickedRetry.value, clickedRetryEffect)
                val resultBitmapEffect = remember(resultBitmap, viewModel, context) {
                    AvatarStateEffect(viewModel, context, resultBitmap, null, 2)
                }
                // Restarted for each new result bitmap.
                LaunchedEffect(resultBitmap.value, resultBitmapEffect)
                val dialogShownEffect = remember(screenEventsViewModel) {
                    DialogShownEffect(screenEventsViewModel, showUpsellDialog, null, 4)
                }
                // Restarted each time the upsell flag flips, in both directions.
                LaunchedEffect(showUpsellDialog.value, dialogShownEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                if (showUpsellDialog.value) {
                    val onDismiss = remember { ModelStateAction(showUpsellDialog, 28) }
                    val onWatchAd = remember(composableAdManager, adRewardState, onSaveWithPermission) {
                        WatchAdAction(composableAdManager, showUpsellDialog, onSaveWithPermission, adRewardState, 2)
                    }
                    val onUpgrade = remember(this) { AvatarAction(20, this, showUpsellDialog) }
                    UpsellDialog(onDismiss, onWatchAd, onUpgrade)
                }
                val source = StableHolder(viewModel.sourceUri)
                val original = viewModel.originalUri?.let { StableHolder(it) }
                // A new `ImageBitmap` wrapper is made from the result bitmap on every
                // recomposition while it is non-null.
                val bitmap = resultBitmap.value?.let { StableHolder(it.asImageBitmap()) }
                // True while the view model holds a generation job; a null job gives false.
                val hasGenerationJob = viewModel.generationJob != null
                val premium = isPremium.value
                val modelsHolder = models.value?.let { StableList(it) }
                val model = selectedModel.value
                val canRegenerate = viewModel.canRegenerate
                // The trailing 3 passed to the handler below is part of its argument list.
                val onEvent = remember(
                    viewModel, controller, premiumViewModel, pendingSaveState, this, isConnected, onSaveWithPermission,
                ) {
                    ComposeEventHandler(
                        viewModel, premiumViewModel, this, onSaveWithPermission, controller, showCloseDialog,
                        pendingSaveState, isConnected, showUpsellDialog, 3,
                    )
                }
                // Positional arguments must keep this order to match the screen's parameter list.
                AvatarResultScreen(
                    source, original, bitmap, hasGenerationJob, modelsHolder, model, premium, canRegenerate, onEvent,
                )
                // Confirming closes through the controller, and dismissing only clears the flag.
                if (showCloseDialog.value) {
                    val onConfirm = remember(controller) { CloseDialogAction(controller, showCloseDialog, 1) }
                    val onDismiss = remember { ModelStateAction(showCloseDialog, 27) }
                    CloseConfirmDialog(onConfirm, onDismiss)
                }
                // Shows the avatar loading text whenever the view model's loading value is set.
                LoadingMessage(viewModel.isLoading, R.string.ai_avatars_loading)
                // Back goes through the view model and the close-dialog flag, so pressing back
                // here can open the confirmation instead of leaving at once.
                val onBack: BackAction = remember(viewModel, controller) {
                    CloseScreenAction(viewModel, controller, showCloseDialog)
                }
                BackHandler(onBack = onBack as () -> Unit)
            }
        }
    }

    /**
     * Returns the same stored destination for every kind.
     */
    override fun destination(): Destination {
        return when (kind) {
            0 -> navigationDestination as NavigationDestination
            1 -> navigationDestination as NavigationDestination
            2 -> navigationDestination as NavigationDestination
            else -> navigationDestination as NavigationDestination
        }
    }

    /**
     * Builds the route for `fromScreen` from the stored directions' screen routes, then opens it
     * with their navigator.
     */
    fun navigateFromAvatars(fromScreen: String) {
        // Only the kind 3 constructor stores TalneRixDirections, so any other kind throws
        // ClassCastException here.
        val avatarsDirections = directions as TalneRixDirections
        openDestination(avatarsDirections.navigator, avatarsDirections.screenRoutes.route(fromScreen))
    }

    /**
     * Only the kind 1 constructor stores AiImageDirections, so calling this on any other kind
     * throws ClassCastException. `trigger` reaches the same path.
     */
    fun navigateFromAiImage(fromScreen: String) {
        val aiImageDirections = directions as AiImageDirections
        openDestination(
            aiImageDirections.navigator as Navigator,
            (aiImageDirections.screenRoutes as ScreenRoutes).route(fromScreen),
        )
    }

    /**
     * Builds the avatar pack preview entry (kind 2). This is the only kind whose `dependency` is
     * not a Toaster, so `messages` and `getErrorMessageSink` cannot be used on it.
     */
    constructor(
        navigationDestination: NavigationDestination,
        homeScreenDestination: HomeScreenDestination,
        imagePreviewDirections: ImagePreviewDirections,
        composableAdManager: InstanceProvider<ComposableAdManager>,
        userPhotosProvider: UserPhotosProvider,
    ) {
        // Selects the avatar pack branch of `Content`.
        kind = 2
        this.navigationDestination = navigationDestination
        directions = homeScreenDestination
        dependency = imagePreviewDirections
        adManagerProvider = composableAdManager
        extra = userPhotosProvider
    }

    /**
     * Builds the AI image result entry (kind 1). Its `extra` is the home destination that
     * `closeAiImage` navigates to for the gpt-image model.
     */
    constructor(
        navigationDestination: NavigationDestination,
        aiImageDirections: AiImageDirections,
        toaster: Toaster,
        saveComposableAdManager: InstanceProvider<ComposableAdManager>,
        homeScreenDestination: HomeScreenDestination,
    ) {
        // Selects `AiImageResultContent`.
        kind = 1
        this.navigationDestination = navigationDestination
        directions = aiImageDirections
        dependency = toaster
        adManagerProvider = saveComposableAdManager
        extra = homeScreenDestination
    }

    /**
     * Builds the enhanced images entry (kind 0). `extra` holds the remote value that chooses
     * between the two upsell dialogs.
     */
    constructor(
        navigationDestination: NavigationDestination,
        restorationDirections: RestorationDirections,
        toaster: Toaster,
        composableAdManager: InstanceProvider<ComposableAdManager>,
        upsellDialogRemoteValue: UpsellDialogRemoteValue,
    ) {
        // Selects `EnhancedImagesContent`.
        kind = 0
        this.navigationDestination = navigationDestination
        directions = restorationDirections
        dependency = toaster
        adManagerProvider = composableAdManager
        extra = upsellDialogRemoteValue
    }

    /**
     * Static helpers called from the screens' callback classes. They take their provider, view
     * model or ad manager as arguments instead of reading instance state.
     */
    companion object {

        // Shows an interstitial before continuing when the placement allows it
        @JvmStatic
        fun showEnhanceInterstitial(
            viewModel: EnhancedImagesViewModel,
            adManager: ComposableAdManager,
            onContinue: () -> Unit,
        ) {
            // The placement checked and the one handed to the ad manager are the same value, so
            // the check and the ad always concern one placement.
            val placement = AdPlacement.ENHANCE_DELAYED
            // If the placement is enabled, the ad manager gets three callbacks, each built around
            // `onContinue`, and continuing is left to them.
            if (viewModel.adPlacementProvider.isPlacementEnabled(placement)) {
                adManager.showAd(
                    AdFormat.INTERSTITIAL,
                    placement,
                    CallbackAction(9, onContinue),
                    EnhanceAdCallback(viewModel, onContinue, 0),
                    EnhanceAdCallback(viewModel, onContinue, 1),
                )
                // Returns so that `onContinue` is not also called directly while the ad path holds
                // it.
                return
            }
            // A disabled placement skips the ad and continues at once.
            onContinue()
        }

        @JvmStatic
        fun showAfterSaveInterstitial(
            viewModel: AvatarPackViewModel,
            adManager: ComposableAdManager,
            onContinue: () -> Unit,
        ) {
            // Same flow as `showEnhanceInterstitial`, but for the after-save placement and with
            // the avatar pack's callbacks.
            val placement = AdPlacement.AFTER_SAVE_DELAYED
            if (viewModel.adPlacementProvider.isPlacementEnabled(placement)) {
                adManager.showAd(
                    AdFormat.INTERSTITIAL,
                    placement,
                    CallbackAction(22, onContinue),
                    AvatarPackAdCallback(viewModel, onContinue, 0),
                    AvatarPackAdCallback(viewModel, onContinue, 1),
                )
                // Returns so that `onContinue` is not also called directly while the ad path holds
                // it.
                return
            }
            // A disabled placement skips the ad and continues at once.
            onContinue()
        }

        @JvmStatic
        fun closeAiImage(
            controller: z_2,
            provider: EntryComposableProvider,
            selectedModel: androidx.compose.runtime.State<ModelInfo?>,
        ) {
            // A null selected model gives a null id, which falls through to popping the back
            // stack.
            val modelId = selectedModel.value?.id
            // Only the exact id "gpt-image" sends the user to the home route stored in `extra`.
            // This works only on a kind 1 provider.
            if (modelId == "gpt-image") {
                controller.navigate((provider.extra as HomeScreenDestination).route())
                return
            }
            // Every other model, or none, returns to the previous entry.
            controller.popBackStack()
        }

        /** [showEnhanceInterstitial] under the names its callers use (BackgroundTask kinds 6 and 7, PresetAction). */
        @JvmStatic
        fun showAdThen(viewModel: EnhancedImagesViewModel, adManager: ComposableAdManager, onContinue: () -> Any?) =
            showEnhanceInterstitial(viewModel, adManager) { onContinue() }

        /**
         * Whatever `onContinue` returns is discarded; only its side effects matter.
         */
        @JvmStatic
        fun showEnhanceInterstitialThen(viewModel: EnhancedImagesViewModel, adManager: ComposableAdManager, onContinue: () -> Any?) =
            showEnhanceInterstitial(viewModel, adManager) { onContinue() }

        /** [showAfterSaveInterstitial] under the name the image preview's intent handler calls it. */
        @JvmStatic
        fun showAfterSaveInterstitialThen(viewModel: AvatarPackViewModel, adManager: ComposableAdManager, onContinue: () -> Any?) =
            showAfterSaveInterstitial(viewModel, adManager) { onContinue() }

        /** [closeAiImage] under the name RenderCallback kind 1 (the result's back) calls it, over the model state as it hands it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderOnBack(controller: z_2, provider: EntryComposableProvider, selectedModel: androidx.compose.runtime.State<*>) =
            closeAiImage(controller, provider, selectedModel as androidx.compose.runtime.State<ModelInfo?>)

        /** [closeAiImage] under the name BackgroundTask kind 14 calls it, over the controller and model state as it hands them. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleExit(controller: androidx.navigation.NavController, provider: EntryComposableProvider, selectedModel: MutableState<*>) =
            closeAiImage(controller as z_2, provider, selectedModel as MutableState<ModelInfo?>)

        /** [closeAiImage] under the name the AI image's intent handler calls it (its DialogHost.open), over the model state as the entry hands it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun open(controller: z_2, provider: EntryComposableProvider, selectedModel: androidx.compose.runtime.State<*>) =
            closeAiImage(controller, provider, selectedModel as androidx.compose.runtime.State<ModelInfo?>)
    }

    /** The AI image's toasts, as its intent handler reads them (its DialogHost's messages): kind 1's toaster. */
    val messages: Toaster get() = dependency as Toaster

    /** [navigateFromAiImage] under the name the AI image's intent handler calls it (the paywall from [fromScreen]). */
    fun trigger(fromScreen: String) = navigateFromAiImage(fromScreen)

    /** The avatar pack's kept photos, as ActionRunner kind 8 reads them: kind 2's `extra`. */
    val photoStore: Any get() = extra

    /** The image preview's directions, as its intent handler reads them (extra, secondary, quaternary, primary): kind 2's `dependency`. */
    val toaster: ImagePreviewDirections get() = dependency as ImagePreviewDirections

    /** The same directions and the home tab the preview returns to (kind 2's `directions`), as ActionCallback kind 1 reads them. */
    val router: ImagePreviewDirections get() = dependency as ImagePreviewDirections
    /**
     * Valid only for kind 2, whose `directions` is the home destination.
     */
    val tab: HomeScreenDestination get() = directions as HomeScreenDestination

    /** The image preview's directions as its exit (BackgroundTask kind 27) reads them, a RouteHolder: kind 2's `dependency`. */
    val backgroundState: Any get() = dependency

    /** The entry's directions under the name BackgroundTask reads them (kind 8 the result's exit, kind 15 the AI image's paywall). */
    val controller: Any get() = directions

    /** The result's error toasts (DialogHost's): kind 0's toaster. */
    override fun getErrorMessageSink(): Toaster = dependency as Toaster

    /** The presets the AI image's seedream grid has taken (DialogHost's tool state: ResultEffect kind 5, PhotoActionContinuation's caseFive). */
    private val editToolState = app.editstate.EditToolState()
    /**
     * Returns the same `EditToolState` instance for the lifetime of this provider, so every caller
     * shares one tool state.
     */
    override fun getToolState(): Any = editToolState

    /** The result's directions, as its intent handler (EnhanceIntentHandler's DialogHost) reads them: kind 0's. */
    override fun getDestinationHolder(): RestorationDirections = directions as RestorationDirections
}
