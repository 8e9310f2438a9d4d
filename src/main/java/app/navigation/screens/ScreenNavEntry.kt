/*
 * Renders one of eleven screens from a single entry type: settings, share, rating, walk-through,
 * photo examples, avatar themes, media picker, permission rationale, limit error, enhance dialog
 * and restoration. Each constructor fixes three things together: an integer kind, a route and a
 * directions object. renderEntry switches on kind and casts directions back to the type that
 * constructor stored, so kind and directions must always be set as a pair. Screens exchange data
 * through keyed results. The media picker writes a URI list that the theme screen collects, and
 * retry flags drive the two enhance screens. The companion helpers hold the shared steps of those
 * flows.
 */
package app.navigation.screens

import access.mediaAccessLevel
import access.pickerMediaType
import accesslevel.MediaAccessLevel
import analytics.AnalyticsViewModel
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.mivovia.edit.EditIntentHandler
import app.navigation.entry.NavEntry
import args.encodeString
import args.encodeUri
import avatars.AiAvatarsDirections
import avatartheme.TalneRixThemeViewModel
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.Bc_2
import com.google.android.gms.internal.ads.Sh_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import common.FaceDetectionSurface
import common.LoadingOverlay
import common.MediaAccessEffect
import common.RatingContent
import common.ShareScreen
import common.WalkThroughPage
import common.booleanArgument
import common.launchMediaPicker
import common.stringArgument
import common.uriArgument
import contracts.MediaPermissionContract
import dialog.DialogRoute
import app.ads3.EnhanceViewModel
import enhanceargs.EnhanceDialogArguments
import enhanceargs.EnhanceScreenArguments
import enhancestate.EnhanceFailure
import enhanceui.EnhanceDialog
import enhanceui.currentContext
import examples.PhotoExamplesPreferences
import examples.PhotoExamplesResults
import examples.PhotoExamplesScreen
import kotlinx.coroutines.launch
import limit.LimitErrorArguments
import limittypes.LimitTool
import limittypes.LimitType
import media.MediaItem
import mediapermission.MediaPermissionViewModel
import mediapicker.MediaPickerDirections
import mediaui.MediaPickerScreen
import navactions.navigate
import navactions.navigateBack
import navigator.NavArgument
import navresults.buildRoute
import navresults.resultFlow
import overlay.OverlayRoute
import paywall.PaywallDirections
import permission.PermissionRationaleArguments
import permission.PermissionRationaleDirections
import app.mediapicker.MediaPickerViewModel
import pickerrequest.MediaPickerRequest
import previews.AvatarPreviewOverlay
import previews.AvatarPreviewsViewModel
import previews.*
import purchase.PurchaseDirections
import restorationui.RestorationScreen
import results.NavEntryArguments
import results.PreviousEntryResults
import retry.RetryResults
import route.Route
import saving.SaveResultHandler
import screen.ScreenRoute
import selection.EnhanceSelection
import settings2.SettingsViewModel
import share.ShareViewModel
import shareargs.ShareArguments
import stable.StableList
import stable.StableValue
import subscription.SubscriptionViewModel
import theme.Palette
import tracking.TrackScreen
import tracking.rememberMediaPermission
import walkthrough.WalkThroughViewModel
import walkthrough.walkThroughPageCount

/**
 * Navigation entry for the screens of the app.
 */
class ScreenNavEntry : NavEntry {
    /** Selects which screen this entry renders. */
    val kind: Int
    /**
     * Returned unchanged by destination. Its static type (ScreenRoute, OverlayRoute or
     * DialogRoute) depends on which constructor ran.
     */
    val navigationDestination: Route

    /** Directions object of the screen; its type depends on [kind]. */
    val directions: Any

    /**
     * Kind 8, the limit-error dialog. renderLimitError casts directions back to PurchaseDirections
     * when the action is tapped.
     */
    constructor(navigationDestination: DialogRoute, purchaseDirections: PurchaseDirections) {
        kind = 8
        this.navigationDestination = navigationDestination
        directions = purchaseDirections
    }

    /**
     * Kind 4, photo examples shown as an overlay. The stored preferences object is marked shown
     * when the screen first composes.
     */
    constructor(navigationDestination: OverlayRoute, photoExamplesPreferences: PhotoExamplesPreferences) {
        kind = 4
        this.navigationDestination = navigationDestination
        directions = photoExamplesPreferences
    }

    /**
     * Kind 7, the permission rationale screen. Its directions open home or the media picker.
     */
    constructor(navigationDestination: ScreenRoute, permissionRationaleDirections: PermissionRationaleDirections) {
        kind = 7
        this.navigationDestination = navigationDestination
        directions = permissionRationaleDirections
    }

    /**
     * Kind 2, the rating screen. It shares the Bc_2 directions type with kind 3, and the marker
     * parameter of the walk-through constructor keeps the two overloads distinct.
     */
    constructor(navigationDestination: ScreenRoute, walkThroughDirections: Bc_2) {
        kind = 2
        this.navigationDestination = navigationDestination
        directions = walkThroughDirections
    }

    /**
     * Kind 0, the settings screen. The paywall directions are handed to every item click.
     */
    constructor(navigationDestination: ScreenRoute, settingsDirections: PaywallDirections) {
        kind = 0
        this.navigationDestination = navigationDestination
        directions = settingsDirections
    }

    /**
     * Kind 6, the media picker shown as an overlay. Its directions are told when media permission
     * is granted.
     */
    constructor(navigationDestination: OverlayRoute, mediaPickerDirections: MediaPickerDirections) {
        kind = 6
        this.navigationDestination = navigationDestination
        directions = mediaPickerDirections
    }

    /**
     * Kind 5, the avatar theme screen. Its directions open the couple theme, the media picker and
     * generation.
     */
    constructor(navigationDestination: ScreenRoute, talneRixDirections: AiAvatarsDirections) {
        kind = 5
        this.navigationDestination = navigationDestination
        directions = talneRixDirections
    }

    /**
     * Kind 10, the full restoration screen. It has no explicit branch and is drawn by the else
     * branch of renderEntry.
     */
    constructor(navigationDestination: ScreenRoute, restorationDirections: Sh_2) {
        kind = 10
        this.navigationDestination = navigationDestination
        directions = restorationDirections
    }

    /**
     * Kind 9, the enhance dialog. It takes the same directions type as kind 10 but a DialogRoute,
     * so the route type alone separates these two overloads.
     */
    constructor(navigationDestination: DialogRoute, restorationDirections: Sh_2) {
        kind = 9
        this.navigationDestination = navigationDestination
        directions = restorationDirections
    }

    // The marker byte only tells this constructor apart from the settings one.
    constructor(navigationDestination: ScreenRoute, shareDirections: PaywallDirections, marker: Byte) {
        // Kind 1, the share screen. openPurchase relies on directions being PaywallDirections for
        // this kind.
        kind = 1
        this.navigationDestination = navigationDestination
        directions = shareDirections
    }

    // The marker byte only tells this constructor apart from the rating one.
    constructor(navigationDestination: ScreenRoute, walkThroughDirections: Bc_2, marker: Byte) {
        // Kind 3, the walk-through pager. Pressing back on its first page ends the walk-through.
        kind = 3
        this.navigationDestination = navigationDestination
        directions = walkThroughDirections
    }

    companion object {
        /**
         * Result key for the list of selected image URI strings. setMediaPickerArguments writes it
         * and renderTalneRix collects it, then clears it.
         */
        private const val MEDIA_PICKER_ARGUMENTS = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
        /**
         * Album name key, written alongside the URI list.
         */
        private const val MEDIA_PICKER_ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
        /**
         * Request id key. It echoes the picker's own requestId argument back with the selection.
         */
        private const val MEDIA_PICKER_REQUEST_OBJ = "ArgumentsFromMediaPicker_REQUEST_ID"

        /**
         * Retry result keys read by kinds 9 and 10, each defaulting to false. A true CLICKED_RETRY
         * starts a new enhance run, and SHOULD_SHOW_AD_AFTER_RETRY picks the variant with an ad.
         */
        private const val RETRY_ARGUMENTS_CLICKED_RETRY = "ArgumentsFromRetry_CLICKED_RETRY"

        private const val RETRY_SHOULD_SHOW_AD_AFTER_RETRY =
            "ArgumentsFromRetry_SHOULD_SHOW_AD_AFTER_RETRY"

        /**
         * Returns the picked images to the previous entry and leaves the media picker.
         */
        @JvmStatic
        fun setMediaPickerArguments(
            photoActions: PreviousEntryResults,
            navArgs: NavEntryArguments,
            mediaPickerViewModel: MediaPickerViewModel,
            controller: NavController,
            selectedMediaItemList: State<List<MediaItem>>,
        ) {
            // The requestId this picker was opened with is sent back unchanged with the selection.
            val requestId = stringArgument(navArgs, "requestId")
            // Reading .value here takes the selection as it stands when selectionCompleted emits.
            // Each item is reduced to its URI string, so two picked items give a two-element
            // string list.
            val imageUriList = selectedMediaItemList.value.map {
                it.uri.toString()
            }
            val albumName = mediaPickerViewModel.albumName
            c_2.b0(photoActions, MEDIA_PICKER_REQUEST_OBJ, requestId)
            c_2.b0(photoActions, MEDIA_PICKER_ARGUMENTS, imageUriList)
            c_2.b0(photoActions, MEDIA_PICKER_ALBUM_NAME, albumName)
            controller.n()
        }

        /**
         * Continues the AI avatars flow after a theme was picked.
         */
        @JvmStatic
        fun onThemeSelected(
            entry: ScreenNavEntry,
            themeViewModel: TalneRixThemeViewModel,
            context: Context,
            singleLauncher: ManagedActivityResultLauncher<*, *>,
            otherLauncher: ManagedActivityResultLauncher<*, *>,
            themeIdState: MutableState<String?>,
            styleState: MutableState<String?>,
            permissionViewModel: MediaPermissionViewModel,
            themeId: String?,
            style: String?,
        ) {
            // Theme and style are stored before any branching. If the photo examples screen is
            // shown first, renderTalneRix can replay this call with the same values when the
            // continue result arrives.
            themeIdState.value = themeId
            styleState.value = style
            // A couple style skips examples, permission and picker entirely and hands the theme id
            // straight to the directions.
            if (styleState.value == "DREAMO_COUPLE") {
                (entry.directions as AiAvatarsDirections).openCoupleTheme(themeId)
                return
            }
            // Any style other than the two named ones counts as non-single, which gives a picker
            // limit of one image.
            val isSingle = styleState.value == "DREAMO_SINGLE"
            // Photo examples take priority over permission and picker. The flow resumes through
            // the continue result handled in renderTalneRix.
            if (themeViewModel.preferences.photoExamples.shouldShow()) {
                navigate((entry.directions as AiAvatarsDirections).navigator, "PhotoExamplesDestination")
                return
            }
            // Any access level other than NONE opens the picker directly. Example: style
            // DREAMO_SINGLE, examples not due and partial access give maxSelectionCount 2.
            if (mediaAccessLevel(context) != MediaAccessLevel.NONE) {
                val maxSelectionCount = if (isSingle) 2 else 1
                (entry.directions as AiAvatarsDirections).openMediaPicker(maxSelectionCount)
                return
            }
            // Without access, the request goes through the launcher matching the style, together
            // with a lambda that opens app settings. Each launcher's callback opens the picker
            // with the same count of 2 or 1 once access exists.
            if (isSingle) {
                c_2.f0(singleLauncher, { permissionViewModel.openAppSettings() })
                return
            }
            c_2.f0(otherLauncher, { permissionViewModel.openAppSettings() })
        }

        /**
         * Shows the limit error when no enhancements are left, otherwise opens the media picker.
         */
        @JvmStatic
        fun handleEnhanceRequest(
            currentNavEntry: ScreenNavEntry,
            enhanceViewModel: EnhanceViewModel,
            analytics: AnalyticsViewModel,
            context: Context,
            mediaPickerRequest: MediaPickerRequest,
        ) {
            // When the limit is reached, only the error flag is set and the picker is not
            // launched.
            if (enhanceViewModel.limits.isReached()) {
                enhanceViewModel.showLimitError.value = true
                return
            }
            // The launch names enhance_screen as its source and carries a callback that reports
            // the picker opening.
            launchMediaPicker(
                mediaPickerRequest,
                pickerMediaType(context),
                { analytics.onMediaPickerOpened() },
                "enhance_screen",
            )
        }
    }

    override val destination: Route
        get() = navigationDestination

    /**
     * Draws the screen for kind. Branches 0 to 3 and the else branch (kind 10) are inline, while
     * kinds 4 to 9 delegate to the private composables below. Every branch that reads directions
     * casts it to the type its constructor stored, so changing a constructor's kind without
     * matching the branch breaks the cast.
     */
    @Composable
    override fun renderEntry(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        when (kind) {
            0 -> {
                val analytics: AnalyticsViewModel = hiltViewModel()
                TrackScreen(analytics, "settings_screen")
                val settingsViewModel: SettingsViewModel = hiltViewModel()
                // Subscription state is collected here but read only inside the click lambda, so
                // each click sees the latest value.
                val subscriptionState = settingsViewModel.subscriptionState.collectAsStateWithLifecycle()
                val context = currentContext()
                val items = settingsViewModel.items.collectAsStateWithLifecycle().value
                // Back goes straight to navigateUp. Items are wrapped in StableList before being
                // passed down.
                SettingsScreen(
                    settingsViewModel.title,
                    settingsViewModel.restoredCount,
                    controller::navigateUp,
                    StableList(items),
                    { item ->
                        settingsViewModel.onItemClick(
                            item, context, analytics, subscriptionState.value, directions as PaywallDirections,
                        )
                    },
                    settingsViewModel.isPremium,
                )
            }

            1 -> {
                val context = LocalContext.current
                val shareViewModel: ShareViewModel = hiltViewModel()
                // The previews view model is requested only for avatar-preview shares. Otherwise
                // it stays null and the preview states fall back to remembered nulls.
                val previewsViewModel: AvatarPreviewsViewModel? =
                    if (shareViewModel.isAvatarPreview) hiltViewModel() else null
                val analytics: AnalyticsViewModel = hiltViewModel()
                val subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
                val shareArgs = remember { ShareArguments(currentNavEntry) }
                val isExiting = remember { mutableStateOf(false) }
                val preview = shareViewModel.previewUri.collectAsStateWithLifecycle()
                val isSaving = shareViewModel.isSaving.collectAsStateWithLifecycle()
                // The remember fallbacks give both cases a State object, so the code below reads
                // .value the same way either way.
                val selectedPreview = previewsViewModel?.selectedPreview?.collectAsStateWithLifecycle()
                    ?: remember { mutableStateOf(null) }
                val previews = previewsViewModel?.previews?.collectAsStateWithLifecycle()
                    ?: remember { mutableStateOf(null) }
                // True while a preview is selected. It decides whether back clears the selection
                // and whether the preview overlay is shown.
                val hasSelectedPreview = remember { derivedStateOf { selectedPreview.value != null } }
                val isPremium = subscriptionViewModel.isPremium.collectAsStateWithLifecycle()
                // The analytics map always has feature and watermark_toggle. screen_variant is
                // added only for avatar previews.
                TrackScreen(
                    analytics,
                    "share_screen",
                    buildMap {
                        put("feature", shareViewModel.feature)
                        put("watermark_toggle", if (shareViewModel.watermarkRemoved) "non" else "on")
                        if (shareViewModel.isAvatarPreview) {
                            put("screen_variant", "avatar_previews")
                        }
                    },
                )
                // Back closes an open preview first. With a selection, the first press clears it,
                // and only a second press reaches shareViewModel.onBack with the exit flag.
                val onBack: () -> Unit = {
                    if (previewsViewModel != null && hasSelectedPreview.value) {
                        previewsViewModel.clearSelection()
                    } else {
                        shareViewModel.onBack(context, shareArgs, analytics, controller, isExiting)
                    }
                }
                // Each exit event sets isExiting, which drives the loading overlay when previews
                // are in use.
                LaunchedEffect(Unit) {
                    shareViewModel.exitEvents.collect { isExiting.value = true }
                }
                // The save handler reports success and failure through analytics under the
                // share_screen name.
                SaveResultHandler(
                    shareViewModel,
                    "share_screen",
                    null,
                    { analytics.onSaveSucceeded() },
                    { analytics.onSaveFailed() },
                )
                // The values are copied into locals so the null checks below can smart-cast before
                // wrapping in StableValue and StableList.
                val previewValue = preview.value
                val previewList = previews.value
                // The third argument is the inverse of premium status. Actions receive the
                // previews view model, which may be null, plus openPurchase.
                ShareScreen(
                    if (previewValue != null) StableValue(previewValue) else null,
                    isSaving.value,
                    !isPremium.value,
                    if (previewList != null) StableList(previewList) else null,
                    { action ->
                        shareViewModel.onAction(
                            action, context, analytics, previewsViewModel, controller, ::openPurchase,
                        )
                    },
                )
                // The preview overlay sits at zIndex 2 and is tied to hasSelectedPreview. The
                // loading overlay below uses zIndex 3, so it draws above the preview.
                C1_2.b(Modifier.fillMaxSize().zIndex(2f), hasSelectedPreview.value) {
                    AvatarPreviewOverlay(
                        previewsViewModel,
                        shareViewModel,
                        analytics,
                        context,
                        selectedPreview.value,
                        isPremium.value,
                        ::openPurchase,
                    )
                }
                // The loading overlay and the preview error handling exist only when the previews
                // view model was created.
                if (previewsViewModel != null) {
                    C1_2.b(Modifier.fillMaxSize().zIndex(3f), isExiting.value) {
                        LoadingOverlay(isExiting.value)
                    }
                    c_2.k(previewsViewModel.errors, 2131951652)
                }
                // The onBack defined above is handed over as the back action.
                c_2.e(onBack = onBack)
            }

            2 -> {
                val context = LocalContext.current
                val analytics: AnalyticsViewModel = hiltViewModel()
                val walkThroughViewModel: WalkThroughViewModel = hiltViewModel()
                // Two flags track the outcome of the rating prompt: one for the store prompt and
                // one for the feedback path.
                val isStoreDialogShown = remember { mutableStateOf(false) }
                val isFeedbackShown = remember { mutableStateOf(false) }
                TrackScreen(analytics, "rating_screen")
                val onOpenStore: () -> Unit = { walkThroughViewModel.openStore(context) }
                // Closing hands the Bc_2 directions to the view model.
                val onClose: () -> Unit = { walkThroughViewModel.finishRating(directions as Bc_2) }
                // onRatingShown runs once, when this entry first enters composition.
                LaunchedEffect(Unit) {
                    walkThroughViewModel.onRatingShown()
                }
                // Choosing the store path sets only the store flag. The other path sets the
                // feedback flag and closes at once. Dismissing clears both flags.
                RatingContent(
                    onRate = { showStorePrompt: Boolean ->
                        isStoreDialogShown.value = showStorePrompt
                        isFeedbackShown.value = !showStorePrompt
                        if (!showStorePrompt) onClose()
                    },
                    onDismiss = { _: Boolean ->
                        isStoreDialogShown.value = false
                        isFeedbackShown.value = false
                    },
                )
                // The effect restarts whenever the store flag changes. It closes the screen if the
                // feedback flag is set at that moment.
                LaunchedEffect(isStoreDialogShown.value) {
                    if (isFeedbackShown.value) onClose()
                }
                // The block given here clears the store flag before opening the store.
                C1_2.i(walkThroughViewModel.isRatingDialogVisible.value) {
                    isStoreDialogShown.value = false
                    onOpenStore()
                }
            }

            3 -> {
                val analytics: AnalyticsViewModel = hiltViewModel()
                val walkThroughViewModel: WalkThroughViewModel = hiltViewModel()
                val pagerState = rememberPagerState { walkThroughPageCount() }
                // This scope runs the animated page changes, both inside the pages and in the back
                // handler.
                val scope = rememberCoroutineScope()
                // Holds the last page reported by the pager. WalkThroughPage receives it.
                val shownPages = remember { mutableIntStateOf(0) }
                val isFinishing = remember { mutableStateOf(false) }
                TrackScreen(analytics, "welcome_screen")
                // Runs once with false on entry, doing nothing. It runs again when back on the
                // first page sets the flag, and then calls onFinished.
                LaunchedEffect(isFinishing.value) {
                    if (isFinishing.value) walkThroughViewModel.onFinished()
                }
                // snapshotFlow emits the current page at start and on each change. Analytics
                // therefore sees page 0 first, then every later page.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        analytics.onWalkThroughPage(page)
                        shownPages.intValue = page
                    }
                }
                val onFinish: () -> Unit = {
                    walkThroughViewModel.finishWalkThrough(directions as Bc_2)
                }
                Box(Modifier.fillMaxSize()) {
                    FaceDetectionSurface(walkThroughViewModel::initFaceDetectionGpuHelper)
                    // User swiping is off, so pages change only through the pager state that
                    // WalkThroughPage and the back handler share.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = false,
                    ) { page ->
                        WalkThroughPage(page, scope, pagerState, walkThroughViewModel, analytics, onFinish, shownPages)
                    }
                    // Page indicator on top of the pager
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .padding(top = 54.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // One 36 by 4 dp bar is drawn per page, with the current page in the
                        // accent colour and the rest white. With three pages, on page 1 the middle
                        // bar is highlighted.
                        for (page in 0 until pagerState.pageCount) {
                            val color = if (pagerState.currentPage == page) Palette.Accent else Color.White
                            Box(
                                Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(36.dp, 4.dp)
                                    .background(color, CircleShape)
                            )
                        }
                    }
                }
                // Back steps one page left: from page 2 it animates to page 1. On page 0 it sets
                // isFinishing instead of leaving the pager.
                c_2.e(onBack = {
                    scope.launch {
                        if (pagerState.currentPage > 0) {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        } else {
                            isFinishing.value = true
                        }
                    }
                })
            }

            // Kinds 4 to 9 are drawn by private composables that share the controller and this
            // entry's directions.
            4 -> renderPhotoExamples(currentNavEntry, controller)

            5 -> renderTalneRix(currentNavEntry, controller)

            6 -> renderMediaPicker(currentNavEntry, controller)

            7 -> renderPermissionRationale(currentNavEntry, controller)

            8 -> renderLimitError(currentNavEntry, controller)

            9 -> renderEnhanceDialog(currentNavEntry, controller)

            else -> {
                // Kind 10, and any other value, draws the full restoration screen.
                val analytics: AnalyticsViewModel = hiltViewModel()
                val context = currentContext()
                val screenArgs = remember { EnhanceScreenArguments(currentNavEntry) }
                val enhanceViewModel: EnhanceViewModel = hiltViewModel()
                val subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
                val retryResults = remember { RetryResults(controller) }
                val selection = C1_2.F0(arrayOf<Any>(), init = { mutableStateOf<EnhanceSelection?>(null) })
                // Both retry results default to false when nothing was written for this entry.
                val clickedRetry =
                    resultFlow(currentNavEntry, RETRY_ARGUMENTS_CLICKED_RETRY, false).collectAsStateWithLifecycle()
                val shouldShowAdAfterRetry =
                    resultFlow(currentNavEntry, RETRY_SHOULD_SHOW_AD_AFTER_RETRY, false).collectAsStateWithLifecycle()
                val isPremium = subscriptionViewModel.isPremium.collectAsStateWithLifecycle()
                val view = LocalView.current
                // A missing image makes onStart do nothing, whereas the image read further down
                // throws on null.
                val onStart: (Boolean) -> Unit = { showAd ->
                    uriArgument(screenArgs, "image")?.let { enhanceViewModel.startEnhance(showAd, it) }
                }
                val startWithAd: () -> Unit = { onStart(true) }
                val startWithoutAd: () -> Unit = { onStart(false) }
                // Each ad decision emitted by the view model starts a run, either with or without
                // an ad.
                LaunchedEffect(Unit) {
                    enhanceViewModel.adDecisions.collect { withAd ->
                        if (withAd) startWithAd() else startWithoutAd()
                    }
                }
                // Keyed on the flag, so the retry runs each time it turns true. The order is reset
                // first, then analytics, then the start chosen by the second flag.
                LaunchedEffect(clickedRetry.value) {
                    if (clickedRetry.value) {
                        retryResults.reset()
                        analytics.onRetryClicked()
                        if (shouldShowAdAfterRetry.value) startWithAd() else startWithoutAd()
                    }
                }
                // Picker requests from the view model go through handleEnhanceRequest, which may
                // show the limit error instead.
                LaunchedEffect(Unit) {
                    enhanceViewModel.mediaPickerRequests.collect { request ->
                        handleEnhanceRequest(this@ScreenNavEntry, enhanceViewModel, analytics, context, request)
                    }
                }
                // Keep the screen awake while this screen is shown
                DisposableEffect(Unit) {
                    view.keepScreenOn = true
                    // The awake flag is cleared when this screen leaves composition.
                    onDispose { view.keepScreenOn = false }
                }
                // The image argument is required, and a null throws during composition.
                val image = uriArgument(screenArgs, "image")
                    ?: throw IllegalArgumentException(
                        "EnhanceDialogNavEntryArguments imageUriArgument is null or empty"
                    )
                // The ad offer is shown only to non-premium users whose view model enables it. A
                // selection change updates the local state and notifies the view model. The last
                // callback navigates back with the Sh_2 directions.
                RestorationScreen(
                    isPremium.value,
                    StableValue(image),
                    !isPremium.value && enhanceViewModel.showAdOffer,
                    selection.value,
                    { value ->
                        selection.value = value
                        enhanceViewModel.onSelectionChanged(value)
                    },
                    { navigateBack(directions as Sh_2, currentNavEntry) },
                )
            }
        }
    }

    @Composable
    private fun renderPhotoExamples(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val analytics: AnalyticsViewModel = hiltViewModel()
        val examplesResults = remember { PhotoExamplesResults(controller) }
        // Runs once per entry: it marks the examples as shown and reports them.
        LaunchedEffect(Unit) {
            (directions as PhotoExamplesPreferences).markShown()
            analytics.onPhotoExamplesShown()
        }
        // Continue sends its result before navigateUp runs.
        PhotoExamplesScreen {
            examplesResults.sendContinueClicked()
            controller.navigateUp()
        }
    }

    @Composable
    private fun renderTalneRix(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val context = LocalContext.current
        val analytics: AnalyticsViewModel = hiltViewModel()
        TrackScreen(analytics, "ai_avatars_theme_screen")
        val themeViewModel: TalneRixThemeViewModel = hiltViewModel()
        val permissionViewModel: MediaPermissionViewModel = hiltViewModel()
        val resultSender = remember { PreviousEntryResults(controller) }
        val examplesResults = remember { PhotoExamplesResults(controller) }
        val theme = themeViewModel.selectedTheme.collectAsStateWithLifecycle()
        // Null until the picker writes its list under MEDIA_PICKER_ARGUMENTS.
        val selectedImages = resultFlow<List<String>?>(currentNavEntry, MEDIA_PICKER_ARGUMENTS, null)
            .collectAsStateWithLifecycle()
        // Becomes true when the photo examples screen reports continue under this key.
        val examplesContinueClicked =
            resultFlow(currentNavEntry, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED", false)
                .collectAsStateWithLifecycle()
        // Hold the last chosen theme and style. onThemeSelected writes them, and the effects below
        // read them.
        val selectedThemeId = remember { mutableStateOf<String?>(null) }
        val selectedStyle = remember { mutableStateOf<String?>(null) }
        // Permission launchers for the two picker sizes. After a result, the picker opens only if
        // some access now exists: one image here, two for the single-style launcher.
        val otherLauncher = rememberLauncherForActivityResult(MediaPermissionContract(1)) { _ ->
            if (mediaAccessLevel(context) != MediaAccessLevel.NONE) {
                (directions as AiAvatarsDirections).openMediaPicker(1)
            }
        }
        val singleLauncher = rememberLauncherForActivityResult(MediaPermissionContract(0)) { _ ->
            if (mediaAccessLevel(context) != MediaAccessLevel.NONE) {
                (directions as AiAvatarsDirections).openMediaPicker(2)
            }
        }
        // Runs on each new list, and a null list returns early. The key is cleared before
        // generation opens with the stored theme, style and URIs.
        LaunchedEffect(selectedImages.value) {
            val imageUris = selectedImages.value ?: return@LaunchedEffect
            resultSender.clear(MEDIA_PICKER_ARGUMENTS)
            (directions as AiAvatarsDirections).openGeneration(selectedThemeId.value, selectedStyle.value, imageUris)
        }
        // When continue arrives, the examples result is reset. The theme flow is then replayed
        // with the stored theme and style rather than a fresh click.
        LaunchedEffect(examplesContinueClicked.value) {
            if (examplesContinueClicked.value) {
                examplesResults.reset()
                onThemeSelected(
                    this@ScreenNavEntry, themeViewModel, context, singleLauncher, otherLauncher,
                    selectedThemeId, selectedStyle, permissionViewModel,
                    selectedThemeId.value, selectedStyle.value,
                )
            }
        }
        // Each theme click runs onThemeSelected with the clicked item's id and style.
        u1_2.d(theme.value) { item ->
            onThemeSelected(
                this, themeViewModel, context, singleLauncher, otherLauncher,
                selectedThemeId, selectedStyle, permissionViewModel, item.id, item.style,
            )
        }
    }

    @Composable
    private fun renderMediaPicker(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val context = currentContext()
        val mediaPickerViewModel: MediaPickerViewModel = hiltViewModel()
        val analytics: AnalyticsViewModel = hiltViewModel()
        val navArgs = remember { NavEntryArguments(currentNavEntry) }
        val photoActions = remember { PreviousEntryResults(controller) }
        // On grant, the directions are notified. The same request object is handed to the action
        // handler below.
        val permissionRequest = rememberMediaPermission(
            onGranted = { (directions as MediaPickerDirections).onPermissionGranted() },
        )
        // Seeded with the current access level and refreshed by MediaAccessEffect.
        val accessLevel = remember { mutableStateOf(mediaAccessLevel(context)) }
        val isLoading = mediaPickerViewModel.isLoading.collectAsStateWithLifecycle()
        val mediaItems = mediaPickerViewModel.mediaItems.collectAsStateWithLifecycle()
        val selectedMediaItemList = mediaPickerViewModel.selectedItems.collectAsStateWithLifecycle()
        // Reports the picker once, with its arguments.
        LaunchedEffect(Unit) {
            analytics.onMediaPickerShown(navArgs)
        }
        // Each completion event returns the current selection to the previous entry.
        LaunchedEffect(Unit) {
            mediaPickerViewModel.selectionCompleted.collect {
                setMediaPickerArguments(photoActions, navArgs, mediaPickerViewModel, controller, selectedMediaItemList)
            }
        }
        // On each access callback, the level is read again and the media list is reloaded.
        MediaAccessEffect { _ ->
            accessLevel.value = mediaAccessLevel(context)
            mediaPickerViewModel.reload()
        }
        val isPartialAccess = accessLevel.value == MediaAccessLevel.PARTIAL
        // Reads maxSelectionCount from the entry's bundle. A missing bundle, a missing key or a
        // non-Int value all give 1.
        val maxSelectionCount = navArgs.bundle()?.get("maxSelectionCount") as? Int ?: 1
        // The flag after the selected list is true when at least one item is selected. Each action
        // builds a new EditIntentHandler over the same state and invokes it.
        MediaPickerScreen(
            isLoading.value,
            isPartialAccess,
            StableValue(mediaItems.value),
            maxSelectionCount,
            StableValue(selectedMediaItemList.value),
            selectedMediaItemList.value.isNotEmpty(),
        ) { action ->
            EditIntentHandler(controller, context, permissionRequest, mediaPickerViewModel, navArgs, photoActions, selectedMediaItemList, 0).invoke(action)
        }
    }

    @Composable
    private fun renderPermissionRationale(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val analytics: AnalyticsViewModel = hiltViewModel()
        val args = remember { PermissionRationaleArguments(currentNavEntry) }
        // Read once and remembered. It decides where close goes and what the analytics events
        // carry.
        val isComingFromWalkThrough = remember { booleanArgument(args, "isComingFromWalkThrough") }
        // When coming from the walk-through, close opens home instead of going back up the stack.
        val onClose: () -> Unit = {
            if (isComingFromWalkThrough) {
                (directions as PermissionRationaleDirections).openHome()
            } else {
                controller.navigateUp()
            }
        }
        // Every result is reported. A grant opens the picker with the walk-through flag passed on,
        // and a denial closes as above.
        val onPermissionResult: (Boolean) -> Unit = { granted ->
            analytics.onPermissionResult(granted)
            if (granted) {
                (directions as PermissionRationaleDirections).openMediaPicker(isComingFromWalkThrough)
            } else {
                onClose()
            }
        }
        val permissionRequest = rememberMediaPermission(onResult = { granted -> onPermissionResult(granted) })
        // Logs that the rationale was shown, once, with the walk-through flag.
        toggle(isComingFromWalkThrough, analytics)
        // The lambda given here launches the permission request.
        W1_2.f { permissionRequest.launch() }
        // Back logs the close, with the flag, before closing.
        c_2.e(onBack = {
            analytics.onPermissionRationaleClosed(isComingFromWalkThrough)
            onClose()
        })
    }

    @Composable
    private fun renderLimitError(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val args = remember { LimitErrorArguments(currentNavEntry) }
        // tool and type are required serializable arguments, each computed once. Either one
        // missing throws on first composition.
        val tool = remember {
            val bundle = args.entry.arguments
            bundle?.getSerializable("tool") as LimitTool?
                ?: throw IllegalArgumentException("LimitErrorNavEntryArguments tool should not be null")
        }
        val type = remember {
            val bundle = args.entry.arguments
            bundle?.getSerializable("type") as LimitType?
                ?: throw IllegalArgumentException("LimitErrorNavEntryArguments type should not be null")
        }
        // An icon and an action exist only for type ordinals 0 and 1. Ordinal 2 has neither, so
        // the dialog gets no action text.
        val iconRes: Int? = remember {
            when (type.ordinal) {
                0, 1 -> 2131231207
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Type ordinal 0 uses one string set whatever the tool, while ordinals 1 and 2 choose by
        // tool ordinal 0 or 1. Example: type 2 with tool 1 uses that tool's type-2 strings, with
        // no icon or action. Description and info follow the same table.
        val titleRes = remember {
            when (type.ordinal) {
                0 -> 2131951897
                1 -> when (tool.ordinal) {
                    0 -> 2131951940
                    1 -> 2131951943
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (tool.ordinal) {
                    0 -> 2131952319
                    1 -> 2131952322
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val descriptionRes = remember {
            when (type.ordinal) {
                0 -> 2131951895
                1 -> when (tool.ordinal) {
                    0 -> 2131951938
                    1 -> 2131951941
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (tool.ordinal) {
                    0 -> 2131952317
                    1 -> 2131952320
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val infoRes = remember {
            when (type.ordinal) {
                0 -> 2131951896
                1 -> when (tool.ordinal) {
                    0 -> 2131951939
                    1 -> 2131951942
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (tool.ordinal) {
                    0 -> 2131952318
                    1 -> 2131952321
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val actionRes: Int? = remember {
            when (type.ordinal) {
                0, 1 -> 2131951733
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val title = stringResource(titleRes)
        val description = stringResource(descriptionRes)
        val info = stringResource(infoRes)
        // A null action resource gives null action text.
        val actionText = if (actionRes != null) stringResource(actionRes) else null
        // The action first leaves the dialog with navigateUp, then opens purchase with the same
        // tool and type.
        w1_2.e(
            icon = iconRes,
            title = title,
            description = description,
            info = info,
            actionText = actionText,
            onClose = controller::navigateUp,
            onAction = {
                controller.navigateUp()
                (directions as PurchaseDirections).open(tool, type)
            },
        )
    }

    @Composable
    private fun renderEnhanceDialog(
        currentNavEntry: NavBackStackEntry,
        controller: NavController,
    ) {
        val analytics: AnalyticsViewModel = hiltViewModel()
        val context = LocalContext.current
        val view = LocalView.current
        val enhanceViewModel: EnhanceViewModel = hiltViewModel()
        val subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
        // The image, albumName and fromLocation arguments are all read from these arguments.
        val enhanceDialogNavigator = remember { EnhanceDialogArguments(currentNavEntry) }
        val retryResults = remember { RetryResults(controller) }
        val selection = C1_2.F0(arrayOf<Any>(), init = { mutableStateOf<EnhanceSelection?>(null) })
        val clickedRetry =
            resultFlow(currentNavEntry, RETRY_ARGUMENTS_CLICKED_RETRY, false).collectAsStateWithLifecycle()
        val shouldShowAdAfterRetry =
            resultFlow(currentNavEntry, RETRY_SHOULD_SHOW_AD_AFTER_RETRY, false).collectAsStateWithLifecycle()
        val isPremium = subscriptionViewModel.isPremium.collectAsStateWithLifecycle()
        val enhanceState = enhanceViewModel.state.collectAsStateWithLifecycle()
        // True while the enhance state is an EnhanceFailure. It drives the error UI, the
        // screen-awake flag and the close analytics.
        val isFailed = remember { derivedStateOf { enhanceState.value is EnhanceFailure } }
        val albumName = stringArgument(enhanceDialogNavigator, "albumName")
        // A missing album name is reported as an empty string.
        TrackScreen(analytics, "enhance_screen", mapOf("album" to (albumName ?: "")))
        // Reports whether the run had failed, then leaves.
        val onBack: () -> Unit = {
            analytics.onEnhanceClosed(isFailed.value)
            controller.navigateUp()
        }
        // Unlike kind 10, starts here go through startEnhance, which can route to a loading
        // screen.
        val onStart: (Boolean) -> Unit = { showAd ->
            startEnhance(enhanceViewModel, enhanceDialogNavigator, showAd)
        }
        val startWithAd: () -> Unit = { onStart(true) }
        val startWithoutAd: () -> Unit = { onStart(false) }
        // Same retry handling as kind 10: reset, report, then start with or without an ad
        // according to the second flag.
        LaunchedEffect(clickedRetry.value) {
            if (clickedRetry.value) {
                retryResults.reset()
                analytics.onRetryClicked()
                if (shouldShowAdAfterRetry.value) startWithAd() else startWithoutAd()
            }
        }
        LaunchedEffect(Unit) {
            enhanceViewModel.mediaPickerRequests.collect { request ->
                handleEnhanceRequest(this@ScreenNavEntry, enhanceViewModel, analytics, context, request)
            }
        }
        // The screen stays awake while the run has not failed. A failure turns it off, and a later
        // non-failure state turns it on again.
        LaunchedEffect(isFailed.value) {
            view.keepScreenOn = !isFailed.value
        }
        // Clears the awake flag when the dialog leaves composition, whatever the failure state.
        DisposableEffect(Unit) {
            onDispose { view.keepScreenOn = false }
        }
        c_2.e(onBack = onBack)
        val isPremiumValue = isPremium.value
        // Required, so a null throws.
        val image = uriArgument(enhanceDialogNavigator, "image")
            ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
        // Non-null only in the failure state.
        val errorMessage = (enhanceState.value as? EnhanceFailure)?.message
        // Callbacks in order: selection change, back, main start (with an ad when the offer is
        // on), change photo (reported, then navigateBack), and a start that always uses an ad.
        EnhanceDialog(
            StableValue(image),
            enhanceViewModel.showAdOffer,
            isFailed.value,
            selection.value,
            { value ->
                selection.value = value
                enhanceViewModel.onSelectionChanged(value)
            },
            errorMessage,
            onBack,
            { if (enhanceViewModel.showAdOffer) startWithAd() else startWithoutAd() },
            {
                analytics.onChangePhotoClicked()
                navigateBack(directions as Sh_2, currentNavEntry)
            },
            { startWithAd() },
            isPremiumValue,
        )
    }

    /**
     * Reports the permission rationale screen once it is shown.
     */
    @Composable
    fun toggle(show: Boolean, photoActions: AnalyticsViewModel) {
        // Keyed on Unit, so it reports once per entry and ignores later changes to show.
        LaunchedEffect(Unit) {
            photoActions.onPermissionRationaleShown(show)
        }
    }

    /**
     * Opens the purchase screen from the share screen.
     */
    fun openPurchase(triggerSource: String) {
        // Valid only for kind 1, whose constructor stored PaywallDirections. The route names
        // share_screen as its source plus the given trigger.
        val paywallDirections = directions as PaywallDirections
        val route = paywallDirections.purchaseRoutes.route("share_screen", triggerSource)
        navigate(paywallDirections.navigator, route)
    }

    /**
     * Starts enhancing the image of the dialog, either through the loading screen or directly.
     */
    fun startEnhance(enhanceViewModel: EnhanceViewModel, enhanceDialogNavigator: EnhanceDialogArguments, showAd: Boolean) {
        // With the loading screen on, no run starts here. Instead the image and origin are encoded
        // into an EnhanceLoadingDestination route, and a missing fromLocation becomes an empty
        // string.
        if (enhanceViewModel.useLoadingScreen) {
            val uri = uriArgument(enhanceDialogNavigator, "image")
                ?: throw IllegalArgumentException(
                    "EnhanceDialogNavEntryArguments imageUriArgument is null or empty"
                )
            val fromLocation = stringArgument(enhanceDialogNavigator, "fromLocation") ?: ""
            val restorationDirections = directions as Sh_2
            val route = restorationDirections.b
            val arguments = arrayOf(
                NavArgument("image", encodeUri(route, uri)),
                NavArgument("fromLocation", encodeString(route, fromLocation)),
            )
            navigate(restorationDirections.i, buildRoute("EnhanceLoadingDestination", arguments))
            return
        }
        // Otherwise the image is required again, and the run starts directly with the given ad
        // choice.
        val uri = uriArgument(enhanceDialogNavigator, "image")
            ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
        enhanceViewModel.startEnhance(showAd, uri)
    }
}
