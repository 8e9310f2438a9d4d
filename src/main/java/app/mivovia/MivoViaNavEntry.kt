/*
 * Builds a navigation entry that renders one of two Compose screens, chosen by the constructor
 * used, and turns each screen's user actions into view-model calls, dialogs or navigation. Content
 * dispatches on kind, and each screen function gathers its view models through Koin, keeps its
 * dialog flags in Compose state and handles one action callback. Saving always goes through the
 * permission requester when one exists; the requester's granted callback then does the actual save
 * or transformation. The companion functions hold the result screen's shared steps: cleaning the
 * prompt, writing regenerate arguments before navigating back, and starting the video
 * transformation.
 */
package app.mivovia

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import ads.AdManagerProvider
import app.ads.SaveAdManager
import app.mivovia.flow.MivoViaCreateDirections
import app.mivovia.flow.MivoViaResultViewModel
import app.mivovia.flow.VideoResultAction
import app.mivovia.navargs.MivoViaDestinationNavArguments
import app.mivovia.navargs.ArgumentsFromMivoVia
import app.analytics.ScreenAnalyticsViewModel
import premium.viewmodel.PremiumViewModel
import app.common.Toaster
import app.common.compose.TrackScreen
import app.common.compose.rememberPermissionRequester
import app.compare.SplitPosition
import app.navigation.config.NavRoute
import app.navigation.destination.DestinationSpec
import app.navigation.entry.NavEntry
import app.navigation.ext.navigateTo
import app.navigation.host.BackStackEntry
import app.navigation.host.NavigationHost
import app.navigation.results.resultFlow
import app.navigation.routes.buildRoute
import app.permissions.PermissionRequester
import app.restoration.RestorationViewModel
import app.restoration.mode.EditPreviewMode
import app.restoration.mode.PreviewModeSaver
import app.restoration.mode.ResultPreviewMode
import app.restoration.nav.RestorationActionDirections
import app.restoration.nav.RestorationEditDirections
import app.restoration.nav.RestorationNavArguments
import app.restoration.preview.RestorationNoticeDialog
import app.restoration.preview.RestorationPreviewAction
import app.restoration.preview.RestorationPreviewScreen
import app.retry.RetryDirections
import app.review.RatingDirections
import app.review.RatingViewModel
import app.shared.LoadingOverlay
import app.shared.booleanArgument
import app.shared.stringArgument
import app.shared.uriArgument
import app.transform.TransformationType
import app.transform.TransformationViewModel
import app.ui.ProgressOverlay
import app.ui.stable.StableUri
import app.ui.stable.StableValue
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.Sh_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import org.koin.androidx.compose.koinViewModel

// kind 0 shows the AI video result screen, kind 1 the restoration preview screen
class MivoViaNavEntry private constructor(
    val kind: Int,
    override val destination: DestinationSpec,
    val directions: Any,
    val toaster: Toaster,
    val adManagerProvider: AdManagerProvider<SaveAdManager>,
) : NavEntry {

    /**
     * Kind 0 entry. `directions` holds an MivoViaCreateDirections, which `navigate` casts back to
     * that type.
     */
    constructor(
        navigationDestination: DestinationSpec,
        mivoViaDirections: MivoViaCreateDirections,
        toaster: Toaster,
        saveComposableAdManager: AdManagerProvider<SaveAdManager>,
    ) : this(0, navigationDestination, mivoViaDirections, toaster, saveComposableAdManager)

    /**
     * Kind 1 entry; directions holds the Sh_2 value, which this class never casts, so navigate
     * must not be called on such an entry.
     */
    constructor(
        navigationDestination: DestinationSpec,
        restorationDirections: Sh_2,
        toaster: Toaster,
        composableAdManager: AdManagerProvider<SaveAdManager>,
    ) : this(1, navigationDestination, restorationDirections, toaster, composableAdManager)

    /**
     * The destination doubles as the route, since DestinationSpec is used where a NavRoute is
     * expected.
     */
    override fun route(): NavRoute = destination

    /** The directions it was built with (kind 1: the restoration directions, Sh_2; DispatchingCollector kind 19's name). */
    val navigator: Any get() = directions

    /**
     * Any kind other than 0 falls to the preview screen, not only 1.
     */
    @Composable
    override fun Content(currentNavEntry: BackStackEntry, controller: NavigationHost) {
        when (kind) {
            0 -> ContentResult(currentNavEntry, controller)
            else -> ContentPreview(currentNavEntry, controller)
        }
    }

    /**
     * Result screen: Save, Regenerate and Close actions drive four local dialog flags, and
     * savedCount decides whether leaving needs confirmation.
     */
    @Composable
    private fun ContentResult(
        currentNavEntry: BackStackEntry,
        controller: NavigationHost,
    ) {
        val context = LocalContext.current
        val adManager = adManagerProvider.get()
        val viewModel: MivoViaResultViewModel = koinViewModel()
        val analyticsViewModel: ScreenAnalyticsViewModel = koinViewModel()
        val premiumViewModel: PremiumViewModel = koinViewModel()
        val transformationViewModel: TransformationViewModel = koinViewModel()
        val navArguments = remember { MivoViaDestinationNavArguments(currentNavEntry) }
        val regenerateArguments = remember { ArgumentsFromMivoVia(controller) }
        val isPremium = premiumViewModel.isPremium.collectAsState()
        // Saveable, so a save accepted in the upgrade dialog survives state restoration; the
        // dialog flags below use plain remember and reset to false.
        val pendingSave = rememberSaveable { mutableStateOf(false) }
        val showUpgradeDialog = remember { mutableStateOf(false) }
        val showPromptSheet = remember { mutableStateOf(false) }
        val showExitDialog = remember { mutableStateOf(false) }
        val showRegenerateDialog = remember { mutableStateOf(false) }
        val prompt = rememberSaveable { mutableStateOf("") }
        // Counts emissions of savedVideos during this composition only; it starts at zero again
        // whenever the screen is recreated.
        val savedCount = remember { mutableIntStateOf(0) }
        TrackScreen(analyticsViewModel, "video_result_screen")
        adManager.ObserveAdEvents(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
        // The granted callback passes a null requester so startVideoGeneration skips the
        // permission step and starts the transformation directly.
        val permissionRequester = rememberPermissionRequester(context, toaster) {
            startVideoGeneration(null, transformationViewModel, navArguments)
        }
        if (viewModel.isLoading) {
            ProgressOverlay()
        }
        // Collects for as long as the screen stays composed; each emitted saved video raises the
        // count by one, so Close leaves without asking after the first save.
        LaunchedEffect(Unit) {
            transformationViewModel.savedVideos.collect { savedCount.intValue++ }
        }
        // Runs once on entering composition, so it only acts on a pendingSave restored from saved
        // state, and only if the user is premium and nothing is loading at that moment.
        LaunchedEffect(Unit) {
            if (pendingSave.value && isPremium.value && !viewModel.isLoading) {
                pendingSave.value = false
                startVideoGeneration(permissionRequester, transformationViewModel, navArguments)
            }
        }
        // Keyed on the flag, so the dialog is tracked each time it turns on, not on every
        // recomposition.
        LaunchedEffect(showUpgradeDialog.value) {
            if (showUpgradeDialog.value) {
                analyticsViewModel.trackDialogShown()
            }
        }
        if (showUpgradeDialog.value) {
            // The three lambdas: dismiss only; accept, which marks a pending save and navigates
            // with this screen's name as origin; and a third that navigates without marking the
            // save.
            w1_2.l(
                { showUpgradeDialog.value = false },
                {
                    showUpgradeDialog.value = false
                    pendingSave.value = true
                    navigate("video_result_screen")
                },
                {
                    showUpgradeDialog.value = false
                    navigate("video_result_screen")
                },
            )
        }
        // Read on every recomposition, so a missing videoUri argument throws as soon as the screen
        // is composed.
        val videoUri = navArguments.uriArgument("videoUri")
            ?: throw IllegalArgumentException("MivoViaDestinationNavArguments videoUri should not be null")
        // Non-premium users get the upgrade dialog instead of a save; actions other than the three
        // handled here are ignored.
        d_2.c(StableUri(videoUri), isPremium.value, savedCount.intValue) { action ->
            when (action) {
                VideoResultAction.Save -> {
                    if (isPremium.value) {
                        startVideoGeneration(permissionRequester, transformationViewModel, navArguments)
                    } else {
                        showUpgradeDialog.value = true
                    }
                }
                VideoResultAction.Regenerate -> {
                    showPromptSheet.value = true
                }
                VideoResultAction.Close -> {
                    // With no saves yet, Close asks for confirmation, since leaving would abandon
                    // an unsaved result.
                    if (savedCount.intValue == 0) {
                        showExitDialog.value = true
                    } else {
                        controller.navigateBack()
                    }
                }
                else -> Unit
            }
        }
        if (showPromptSheet.value) {
            // The prompt is held in a saveable state, so edits survive restoration; the fifth
            // lambda receives whether the regenerate needs confirmation before leaving.
            d_2.b(
                prompt.value,
                isPremium.value,
                viewModel.forbiddenWords,
                { prompt.value = it },
                { needsConfirmation ->
                    showPromptSheet.value = false
                    if (needsConfirmation) {
                        showRegenerateDialog.value = true
                    } else {
                        prepareRegenerateArguments(viewModel, regenerateArguments, navArguments, controller, prompt)
                    }
                },
                {
                    showPromptSheet.value = false
                    navigate("video_result_screen")
                },
                { showPromptSheet.value = false },
            )
        }
        if (showExitDialog.value) {
            // First lambda confirms leaving and navigates back; second only closes the dialog.
            u1_2.e(
                {
                    showExitDialog.value = false
                    controller.navigateBack()
                },
                { showExitDialog.value = false },
            )
        }
        if (showRegenerateDialog.value) {
            // Declining reopens the prompt sheet with the same prompt text rather than discarding
            // it.
            w1_2.d(
                {
                    showRegenerateDialog.value = false
                    prepareRegenerateArguments(viewModel, regenerateArguments, navArguments, controller, prompt)
                },
                {
                    showRegenerateDialog.value = false
                    showPromptSheet.value = true
                },
            )
        }
        // Repeats the Close action's rule: confirm only when nothing was saved.
        c_2.e {
            if (savedCount.intValue == 0) {
                showExitDialog.value = true
            } else {
                controller.navigateBack()
            }
        }
    }

    /**
     * Preview screen: combines restoration state, results written back by other destinations and
     * an upgrade gate on saving.
     */
    @Composable
    private fun ContentPreview(
        currentNavEntry: BackStackEntry,
        controller: NavigationHost,
    ) {
        val adManager = adManagerProvider.get()
        val analyticsViewModel: ScreenAnalyticsViewModel = koinViewModel()
        TrackScreen(analyticsViewModel, "preview_screen")
        val context = LocalContext.current
        val restorationViewModel: RestorationViewModel = koinViewModel()
        val transformationViewModel: TransformationViewModel = koinViewModel()
        val premiumViewModel: PremiumViewModel = koinViewModel()
        val ratingViewModel: RatingViewModel = koinViewModel()
        val navArguments = remember { RestorationNavArguments(currentNavEntry) }
        val retryDirections = remember { RetryDirections(controller) }
        val actionDirections = remember { RestorationActionDirections(controller) }
        val ratingDirections = remember { RatingDirections(controller) }
        val editDirections = remember { RestorationEditDirections(controller) }
        val isProcessing = transformationViewModel.isProcessing.collectAsState()
        val isPremium = premiumViewModel.isPremium.collectAsState()
        val result = restorationViewModel.result.collectAsState()
        val isPreparing = restorationViewModel.isPreparing.collectAsState()
        val toolValues = restorationViewModel.toolValues.collectAsState()
        val notice = restorationViewModel.notice.collectAsState()
        // Recomputed from the show_edit argument on each recomposition; onBack and the upgrade
        // dialog both return to this mode.
        val initialMode = if (navArguments.booleanArgument("show_edit")) EditPreviewMode else ResultPreviewMode
        val pendingSave = rememberSaveable { mutableStateOf(false) }
        val isInitialized = rememberSaveable { mutableStateOf(false) }
        val showUpgradeDialog = remember { mutableStateOf(false) }
        val saveRequested = rememberSaveable { mutableStateOf(false) }
        val splitFraction = rememberSaveable { mutableStateOf(0.5f) }
        // derivedStateOf only creates a new SplitPosition when splitFraction changes; 0.5f starts
        // the split in the middle.
        val splitPosition = remember { derivedStateOf { SplitPosition(splitFraction.value) } }
        val previewMode = rememberSaveable(stateSaver = PreviewModeSaver) { mutableStateOf(initialMode) }
        // Always a one-element list holding the current mode.
        val modes = remember { derivedStateOf { listOf(previewMode.value) } }
        // Each resultFlow reads a value another destination sets under that key, with the given
        // default until one arrives.
        val clickedRetry = currentNavEntry.resultFlow("ArgumentsFromRetry_CLICKED_RETRY", false).collectAsState()
        val clickedYes = currentNavEntry.resultFlow("CLICKED_YES", false).collectAsState()
        val clickAction = currentNavEntry.resultFlow<Int?>("CLICK_ACTION", null).collectAsState()
        val editedImageUri = currentNavEntry.resultFlow<Uri?>("ArgumentsFromEditTool_AFTER_IMAGE_URI", null).collectAsState()
        adManager.ObserveAdEvents(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail")
        // Back first returns to the initial mode; only when already there does it discard the
        // restoration.
        val onBack: () -> Unit = {
            if (previewMode.value != initialMode) {
                previewMode.value = initialMode
            } else {
                restorationViewModel.discard()
            }
        }
        val onPermissionGranted: () -> Unit = {
            restorationViewModel.save(transformationViewModel, navArguments)
        }
        val permissionRequester = rememberPermissionRequester(context, toaster, onPermissionGranted)
        // With a requester, the save happens only after permission is granted, through
        // onPermissionGranted.
        val onSave: () -> Unit = {
            if (permissionRequester != null) {
                permissionRequester.launch()
            } else {
                onPermissionGranted()
            }
        }
        if (restorationViewModel.isLoading) {
            ProgressOverlay()
        }
        // saveRequested is saveable while showUpgradeDialog is not, so a save requested before
        // state restoration runs once here, cleared first so it cannot repeat.
        LaunchedEffect(Unit) {
            if (saveRequested.value) {
                saveRequested.value = false
                onSave()
            }
        }
        // isInitialized is saveable, so the restoration loads only once per entry, not again after
        // state restoration.
        LaunchedEffect(Unit) {
            if (!isInitialized.value) {
                isInitialized.value = true
                restorationViewModel.load(navArguments)
            }
        }
        // Keyed effects rerun when their value changes; a false or null value does nothing.
        LaunchedEffect(clickedRetry.value) {
            if (clickedRetry.value) {
                restorationViewModel.retry(retryDirections, ratingViewModel)
            }
        }
        LaunchedEffect(result.value) {
            restorationViewModel.onResultChanged(result.value)
        }
        LaunchedEffect(clickAction.value) {
            val action = clickAction.value
            if (action != null) {
                actionDirections.open(action)
            }
        }
        LaunchedEffect(editedImageUri.value) {
            val uri = editedImageUri.value
            if (uri != null) {
                restorationViewModel.applyEditedImage(uri, editDirections)
            }
        }
        // A confirmed rating is recorded before the rating destination opens.
        LaunchedEffect(clickedYes.value) {
            if (clickedYes.value) {
                ratingViewModel.onRated()
                ratingDirections.open()
            }
        }
        // Every false emission clears pendingSave, including the first value if the flow starts at
        // false.
        LaunchedEffect(Unit) {
            transformationViewModel.isProcessing.collect { processing ->
                if (!processing) {
                    pendingSave.value = false
                }
            }
        }
        LaunchedEffect(showUpgradeDialog.value) {
            if (showUpgradeDialog.value) {
                analyticsViewModel.trackDialogShown()
            }
        }
        if (showUpgradeDialog.value) {
            // Accepting clears saveRequested so the restore path above cannot save a second time,
            // then marks the pending save and saves; the third lambda resets the preview mode
            // instead.
            w1_2.l(
                { showUpgradeDialog.value = false },
                {
                    showUpgradeDialog.value = false
                    saveRequested.value = false
                    pendingSave.value = true
                    onSave()
                },
                {
                    showUpgradeDialog.value = false
                    previewMode.value = initialMode
                },
            )
        }
        LaunchedEffect(Unit) {
            ratingViewModel.observe(restorationViewModel)
        }
        if (isPreparing.value) {
            LoadingOverlay()
        }
        val compareEnabled = restorationViewModel.compareFeature.flag.isEnabled()
        // Ads show only when there is no active subscription and both ad flags are enabled.
        val showAds = !restorationViewModel.subscription.isActive() &&
            restorationViewModel.adsFeature.flag.isEnabled() &&
            restorationViewModel.nativeAdsFeature.flag.isEnabled()
        RestorationPreviewScreen(
            isProcessing.value,
            compareEnabled,
            showAds,
            StableValue(modes.value),
            StableValue(toolValues.value),
            splitPosition.value,
            isPremium.value,
            StableValue(result.value),
            previewMode.value,
        ) { action ->
            when (action) {
                RestorationPreviewAction.Back -> {
                    onBack()
                }
                // Non-premium users set saveRequested alongside the dialog so the request outlives
                // a state restoration.
                RestorationPreviewAction.Save -> {
                    if (isPremium.value) {
                        onSave()
                    } else {
                        saveRequested.value = true
                        showUpgradeDialog.value = true
                    }
                }
                is RestorationPreviewAction.ChangeMode -> {
                    previewMode.value = action.mode
                }
                is RestorationPreviewAction.MoveSplit -> {
                    splitFraction.value = action.fraction
                }
                else -> Unit
            }
        }
        // Copied to a local so the null check allows reading title and message.
        val noticeValue = notice.value
        if (noticeValue != null) {
            RestorationNoticeDialog(noticeValue.title, noticeValue.message)
        }
        // Hands onBack as a lambda, the same rule as the Back action.
        c_2.e { onBack() }
    }

    /**
     * Only kind 0 entries hold MivoViaCreateDirections; on a kind 1 entry the cast throws
     * ClassCastException. fromScreen is passed into the built route.
     */
    fun navigate(fromScreen: String) {
        val mivoViaDirections = directions as MivoViaCreateDirections
        val route = mivoViaDirections.destination.buildRoute(fromScreen)
        mivoViaDirections.navController.navigateTo(route)
    }

    companion object {
        /**
         * Example: forbidden words ["cat"] and prompt "A Cat and a dog" give "A  and a dog",
         * collapsed to "A and a dog". With an empty list the pattern holds an empty alternative,
         * which only matches zero-width positions and removes nothing.
         */
        @JvmStatic
        fun prepareRegenerateArguments(
            viewModel: MivoViaResultViewModel,
            regenerateArguments: ArgumentsFromMivoVia,
            navArguments: MivoViaDestinationNavArguments,
            controller: NavigationHost,
            prompt: MutableState<String>,
        ) {
            val input = prompt.value
            val wordsToRemove = viewModel.forbiddenWords
            // Strips the forbidden words as whole words, ignoring case, then collapses the whitespace
            val pattern = "\\b(${wordsToRemove.joinToString("|") { Regex.escape(it) }})\\b"
            val withoutWords = Regex(pattern, RegexOption.IGNORE_CASE).replace(input, "")
            val cleanedPrompt: String? = Regex("\\s+").replace(withoutWords, " ").trim()
            // Checked before any write, so a missing transformationId throws with no arguments
            // stored and no navigation.
            val transformationId = navArguments.stringArgument("transformationId")
                ?: throw IllegalArgumentException("MivoViaDestinationNavArguments transformationId should not be null")
            // Both values are written under their keys before navigateBack, so they are in place
            // when the previous destination becomes current.
            c_2.b0(regenerateArguments, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", transformationId)
            if (cleanedPrompt != null) {
                c_2.b0(regenerateArguments, "ArgumentsFromMivoVia_REGENERATE_PROMPT", cleanedPrompt)
            }
            // Leaves the result screen after the arguments are written, whether or not a prompt
            // was stored.
            controller.navigateBack()
        }

        /**
         * With a requester this only asks for permission and returns; the transformation starts
         * later, when the granted callback calls this again with null.
         */
        @JvmStatic
        fun startVideoGeneration(
            permissionRequester: PermissionRequester?,
            transformationViewModel: TransformationViewModel,
            navArguments: MivoViaDestinationNavArguments,
        ) {
            if (permissionRequester != null) {
                permissionRequester.launch()
                return
            }
            // Throws if the videoUri argument is missing, like the screen's own read of it.
            val videoUri = navArguments.uriArgument("videoUri")
                ?: throw IllegalArgumentException("MivoViaDestinationNavArguments videoUri should not be null")
            transformationViewModel.startTransformation(TransformationType.AI_VIDEO, videoUri, false, null)
        }
    }
}
