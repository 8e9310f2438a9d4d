/*
 * Builds the home screen of a Compose navigation graph and sends the user from it to the image
 * tools. Content gets its view models from Hilt and collects their flows. It also collects the
 * results that the picker, photo examples, retry and regenerate screens leave on the back stack
 * entry, and runs an effect for each of those results. The preset id, model id, source location
 * and tool type of a pending choice are kept in remembered states. The image launchers, the
 * effects and the intent handler all share these states, so a choice made before a picker or
 * permission round trip is still there when the result comes back. handleTalneRixClick fills those
 * states and then leaves for photo examples, the media picker or a system launcher.
 * handleMediaAction later sends the chosen image to the screen that matches its tool type.
 */
package app.home

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.Sh_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import app.ads.AdManagerProvider
import ai.avatars.home.TalneRixHomeViewModel
import app.mivovia.args.MivoViaArguments
import app.mivovia.flow.MivoViaTransformViewModel
import app.mivovia.flow.StartFromImageTask
import app.analytics.ScreenTrackingViewModel
import app.compose.effects.ComposeEffects
import app.compose.lifecycle.LifecycleEffects
import app.compose.stable.StableHolder
import app.dialogs.DialogLambdas
import homenav.HomeDirections
import app.gender.args.GenderArguments
import app.lambdas.DefaultLambdas
import app.lambdas.entry.EntryLambdas
import app.media.access.MediaAccess
import app.media.level.MediaAccessLevel
import app.mediapicker.MediaPickerViewModel
import app.mediapicker.args.MediaPickerArguments
import destinations.NavDestinationRenderer as NavEntry
import app.navigation.NavRoute
import app.navigation.destination.EnhancedDestination
import app.navigation2.ScreenDestination as DestinationSpec
import app.navigation.destinations2.NavigationHelper
import encoding.ArgEncoder
import app.navigation.route.RouteUtils
import app.avatars.nav.TalneRixNavigator
import app.navigation.core.NavArgumentValue as NavArgument
import app.navigation4.NavDestinationSender
import app.photoexamples.args.PhotoExamplesArguments
import contracts.MediaPermissionContract as PickImagesContract
import app.picker.result.MultiImagePickedHandler
import app.picker.single.SingleImagePickedHandler
import premium.viewmodel.PremiumViewModel
import app.wrapper.PurchaseDirections
import app.retry.args.RetryArguments
import app.toast.ToasterViewModel
import app.tools.ToolType
import app.ui.dialog.HomeDialogState

/**
 * Holds the direction objects used to leave the home screen. The companion functions below read
 * the private fields talneRixDirections, restorationDirections and homeDirections through the
 * HomeScreenEntry they are given, which they can do because they sit inside this class.
 */
class HomeScreenEntry(
    private val navigationDestination: EnhancedDestination,
    private val restorationDirections: Sh_2,
    private val talneRixDirections: TalneRixNavigator,
    private val purchaseDirections: PurchaseDirections,
    private val homeDirections: HomeDirections,
    private val mivoViaComposableAdManager: AdManagerProvider
) : NavEntry {

    /**
     * Returns the destination given to the constructor, unchanged.
     */
    override fun getNavigationDestination(): NavRoute = navigationDestination

    // The directions that home's intent handler (TalneRixIntentHandler) opens screens through.
    internal val paywall get() = purchaseDirections
    internal val talneRixNavigator get() = talneRixDirections
    internal val settingsNavigator get() = homeDirections
    /**
     * Each of these getters returns the same constructor object on every call; imageOpener is the
     * object that handleMediaAction uses for the HDR, realism checker, age and color routes.
     */
    internal val imageOpener get() = restorationDirections

    /**
     * Runs on every recomposition. Only values inside remember, rememberSaveable and the view
     * models carry over from one composition to the next.
     */
    @Composable
    override fun Content(
        currentNavEntry: NavBackStackEntry,
        controller: NavHostController
    ) {
        val context: Context = LocalContext.current
        // The ad manager is fetched from the provider on each composition and is not remembered.
        val adManager = mivoViaComposableAdManager.get()
        // hiltViewModel takes its view models from the current ViewModelStoreOwner, so every call
        // in this block gets the instance scoped to that owner rather than a new one per
        // recomposition.
        val viewModel: TalneRixHomeViewModel = hiltViewModel()
        val mediaPickerViewModel: MediaPickerViewModel = hiltViewModel()
        val premiumViewModel: PremiumViewModel = hiltViewModel()
        val screenTrackingViewModel: ScreenTrackingViewModel = hiltViewModel()
        val toasterViewModel: ToasterViewModel = hiltViewModel()
        val mivoViaViewModel: MivoViaTransformViewModel = hiltViewModel()

        // These argument helpers are remembered without keys, so each one keeps the controller it
        // saw on the first composition even if a different controller is passed later.
        val mediaPickerArguments = remember { MediaPickerArguments(controller) }
        val photoExamplesArguments = remember { PhotoExamplesArguments(controller) }
        val genderArguments = remember { GenderArguments(controller) }
        val retryArguments = remember { RetryArguments(controller) }
        val mivoViaArguments = remember { MivoViaArguments(controller) }

        // collectAsState turns each flow into Compose state; reading .value further down makes
        // Content recompose when that flow emits.
        val mediaPickerLoading = mediaPickerViewModel.loadingState.collectAsState()
        val mediaPickerImages = mediaPickerViewModel.mediaItemsState.collectAsState()
        val isPremium = premiumViewModel.isPremium.collectAsState()
        val showPremiumBadge = premiumViewModel.showBadge.collectAsState()
        val galleryImages = viewModel.themes.collectAsState()
        val galleryPage = viewModel.genderStateFlow.collectAsState()
        val isMivoViaRunning = mivoViaViewModel.isRunningState.collectAsState()
        val resultUri = mivoViaViewModel.resultUri.collectAsState()
        val resultMessage = mivoViaViewModel.resultState.collectAsState()
        // Results are read from the back stack entry under fixed string keys, and these keys must
        // match the ones the sending screens write. Until a screen sets a value, these read null
        // or false.
        val mediaPickerResult = RouteUtils.getResultFlow<List<Uri>?>(currentNavEntry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null).collectAsState()
        val photoExamplesContinueClicked = RouteUtils.getResultFlow(currentNavEntry, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED", false).collectAsState()
        val photoExamplesGenderSelected = RouteUtils.getResultFlow(currentNavEntry, "ArgumentsFromPhotoExamples_GENDER_SELECTED", false).collectAsState()
        val regenerateTransformationId = RouteUtils.getResultFlow<String?>(currentNavEntry, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", null).collectAsState()

        // The screen is tracked under "home_screen", with the gallery row count sent as an extra
        // parameter.
        ComposeEffects.TrackScreen(screenTrackingViewModel, "home_screen", mapOf("gallery_rows" to viewModel.galleryRowCount))
        adManager.Ads(controller)

        // The access level is read from the context once, on the first composition. After that it
        // changes only through MediaAccessRefresher on lifecycle events, and it is shared with the
        // effects and the intent handler.
        val mediaAccessLevel = remember { mutableStateOf(MediaAccess.currentLevel(context)) }
        // These pending-choice states use plain remember, so unlike the rememberSaveable states
        // below they are not written to saved instance state.
        val pendingPresetId = remember { mutableStateOf<String?>(null) }
        val pendingModelId = remember { mutableStateOf<String?>(null) }
        val pendingSourceLocation = remember { mutableStateOf<String?>(null) }
        val pendingToolType = remember { mutableStateOf<ToolType?>(null) }

        // Each saveable state gets its init from a DefaultLambdas index. The unchecked cast
        // assumes that init produces a MutableState of the type named on the left.
        @Suppress("UNCHECKED_CAST")
        val pendingDialog = rememberSaveable(init = remember { DefaultLambdas(11) }) as MutableState<HomeDialogState?>
        @Suppress("UNCHECKED_CAST")
        val pendingVideoRequest = rememberSaveable(init = remember { DefaultLambdas(12) }) as MutableState<Any?>
        @Suppress("UNCHECKED_CAST")
        val progressDialogVisible = rememberSaveable(init = remember { DefaultLambdas(13) }) as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val infoDialogVisible = rememberSaveable(init = remember { DefaultLambdas(14) }) as MutableState<Boolean>

        // Read through getResultFlow like the results above, with false as the default until the
        // retry screen sets the value.
        val retryClicked = RouteUtils.getResultFlow(currentNavEntry, "ArgumentsFromRetry_CLICKED_RETRY", false).collectAsState()

        // Keyed on this entry, so the permission callback is rebuilt only if the HomeScreenEntry
        // instance changes.
        val onPermissionResult = remember(this) { EntryLambdas(6, this) }
        val permissionRequest = ComposeEffects.rememberPermissionRequest(onPermissionResult)

        // The multi-image handler gets the same pendingToolType, pendingPresetId and
        // pendingModelId objects that handleTalneRixClick writes to. When the picker returns, it
        // therefore reads the choice that was stored before launch.
        val imagesLauncher = rememberLauncherForActivityResult(
            PickImagesContract(1),
            remember(this, context, mivoViaViewModel) {
                MultiImagePickedHandler(context, pendingToolType, pendingPresetId, pendingModelId, this, mivoViaViewModel)
            }
        )
        // Same as above, but for one image; the handler also receives the pending preset and model
        // ids and the constant 3.
        val singleImageLauncher = rememberLauncherForActivityResult(
            PickImagesContract(0),
            remember(this, context) {
                SingleImagePickedHandler(context, this, pendingPresetId, pendingModelId, 3)
            }
        )

        // The effect is keyed on the id value, so each new regenerate id cancels the running
        // collector and starts it again. The block itself is remembered per state object, not per
        // value.
        LaunchedEffect(
            regenerateTransformationId.value,
            remember(regenerateTransformationId, currentNavEntry, mivoViaViewModel) {
                val collector = RegenerateArgumentsCollector(regenerateTransformationId, currentNavEntry, mivoViaViewModel, mivoViaArguments)
                val block: suspend CoroutineScope.() -> Unit = { collector.collect() }
                block
            }
        )
        // Each change of the retry flag restarts this coroutine, which then gets the retry
        // arguments and the transform view model.
        LaunchedEffect(
            retryClicked.value,
            remember(retryClicked, mivoViaViewModel) {
                StateWatchCoroutine(retryClicked, retryArguments, mivoViaViewModel)
            }
        )
        // A Unit key means this effect starts once and is not restarted when isPremium changes. It
        // gets the State object, so it can still read the current premium value while it runs.
        LaunchedEffect(
            Unit,
            remember(pendingVideoRequest, isPremium, mivoViaViewModel, adManager) {
                AdStateEffect(mivoViaViewModel, adManager, pendingVideoRequest, isPremium, null)
            }
        )
        // Also keyed on Unit, so the consent check runs once while this composition stays alive.
        LaunchedEffect(
            Unit,
            remember(viewModel, context) {
                ConsentCheckCoroutine(viewModel, context)
            }
        )
        // Also starts once; it gets the same pendingVideoRequest state that the ad effect above
        // gets.
        LaunchedEffect(
            Unit,
            remember(mivoViaViewModel, pendingVideoRequest, this) {
                FirstStageCoroutine(mivoViaViewModel, this, pendingVideoRequest)
            }
        )
        // Starts once and receives pendingDialog, the saveable state that is later passed to the
        // screen content and the intent handler.
        LaunchedEffect(
            Unit,
            remember(mivoViaViewModel, pendingDialog) {
                StageOneCoroutine(mivoViaViewModel, pendingDialog)
            }
        )
        // Starts once and receives progressDialogVisible, the state that controls the progress
        // dialog call further down.
        LaunchedEffect(
            Unit,
            remember(mivoViaViewModel, progressDialogVisible) {
                StageTwoCoroutine(mivoViaViewModel, progressDialogVisible)
            }
        )
        // Restarts for each new list of picked URIs. The effect receives the pending tool, preset
        // and model states, so it can finish the choice that handleTalneRixClick began.
        LaunchedEffect(
            mediaPickerResult.value,
            remember(mediaPickerResult, currentNavEntry, this, mivoViaViewModel) {
                MediaPickerEffect(
                    mediaPickerResult,
                    currentNavEntry,
                    mediaPickerArguments,
                    pendingToolType,
                    pendingPresetId,
                    pendingModelId,
                    this,
                    mivoViaViewModel,
                    null
                )
            }
        )
        // ArgumentsContinueEffect is a callable object. It is wrapped in a suspend block that
        // calls it with the effect's CoroutineScope, and that block is what LaunchedEffect runs.
        LaunchedEffect(
            photoExamplesContinueClicked.value,
            remember(photoExamplesContinueClicked, viewModel, this, singleImageLauncher, toasterViewModel, imagesLauncher) {
                ArgumentsContinueEffect(
                    photoExamplesArguments,
                    photoExamplesContinueClicked,
                    pendingPresetId,
                    pendingModelId,
                    pendingSourceLocation,
                    viewModel,
                    this,
                    singleImageLauncher,
                    pendingToolType,
                    mediaAccessLevel,
                    toasterViewModel,
                    imagesLauncher
                ).let { effect -> val block: suspend CoroutineScope.() -> Unit = { effect(this) }; block }
            }
        )
        // Restarts each time the gender-selected result changes, and collects it with the home
        // view model and the gender arguments.
        LaunchedEffect(
            photoExamplesGenderSelected.value,
            remember(photoExamplesGenderSelected, viewModel) {
                val collector = GenderSelectionCollector(viewModel, genderArguments, photoExamplesGenderSelected)
                val block: suspend CoroutineScope.() -> Unit = { collector.collect() }
                block
            }
        )

        // The holders are built again on every composition. When the gallery list or result URI is
        // null, null is passed instead of a holder.
        val mediaItems = StableHolder(mediaPickerImages.value)
        val videoPlayer = StableHolder(viewModel.videoPlayer.value as ExoPlayer)
        val galleryImageList = galleryImages.value
        val galleryHolder = if (galleryImageList != null) StableHolder(galleryImageList) else null
        val resultUriValue = resultUri.value
        val resultUriHolder = if (resultUriValue != null) StableHolder(resultUriValue) else null
        // Any level other than NONE counts as access. For example, PARTIAL gives true for both
        // flags, and NONE gives false for both.
        val hasMediaAccess = mediaAccessLevel.value != MediaAccessLevel.NONE
        val hasPartialMediaAccess = mediaAccessLevel.value == MediaAccessLevel.PARTIAL

        // The pending-choice states and mediaAccessLevel are not keys, because remember returns
        // the same state objects on every composition, so the handler keeps seeing their current
        // values.
        val eventHandler = remember(
            permissionRequest,
            this,
            isPremium,
            viewModel,
            singleImageLauncher,
            toasterViewModel,
            imagesLauncher,
            mivoViaViewModel,
            infoDialogVisible,
            pendingDialog,
            context
        ) {
            TalneRixIntentHandler(
                permissionRequest,
                this,
                viewModel,
                mivoViaViewModel,
                context,
                isPremium,
                singleImageLauncher,
                pendingPresetId,
                pendingModelId,
                pendingSourceLocation,
                pendingToolType,
                mediaAccessLevel,
                toasterViewModel,
                imagesLauncher,
                infoDialogVisible,
                pendingDialog
            )
        }
        // Every State is unwrapped with .value at this call, so a change in any of them recomposes
        // the call.
        w1_2.h(
            mediaPickerLoading.value,
            isPremium.value,
            showPremiumBadge.value,
            viewModel.genderTooltipShown,
            galleryPage.value,
            viewModel.homeFeatures,
            mediaItems,
            viewModel.galleryRowCount,
            viewModel.featureIconPairs,
            videoPlayer,
            viewModel.featureTitleIcons,
            galleryHolder,
            pendingDialog.value,
            resultUriHolder,
            resultMessage.value,
            hasMediaAccess,
            hasPartialMediaAccess,
            eventHandler
        )

        // The == true comparison yields false for a null running value as well as for false.
        C1_2.b(null, isMivoViaRunning.value == true, HomeScreenSingletons.loadingContent)
        C1_2.b(null, progressDialogVisible.value, MultiCaseLambda(mivoViaViewModel, progressDialogVisible, this, 0))
        C1_2.b(null, infoDialogVisible.value, DialogLambdas(2, mivoViaViewModel, infoDialogVisible))

        // Refreshes the media access level when the lifecycle reports a change
        val onLifecycleEvent = remember(context, mediaPickerViewModel) {
            // Remembered per context and picker view model, so the same refresher is kept across
            // recompositions and updates mediaAccessLevel in place.
            MediaAccessRefresher(context, mediaPickerViewModel, mediaAccessLevel, 0)
        }
        LifecycleEffects.ObserveLifecycle(onLifecycleEvent)

        // Called with the current progress dialog flag and a DefaultLambdas callback that is
        // remembered once.
        c_2.e(progressDialogVisible.value, remember { DefaultLambdas(15) })
    }

    /**
     * Builds the media picker route from the count, the tool's analytics feature, the location,
     * and whether the tool is AI_AVATARS, then goes there through the home navigator. For example,
     * handleTalneRixClick passes a count of 2 for model "DREAMO_SINGLE" and 1 for any other model.
     */
    fun openMediaPicker(toolType: ToolType, analyticsLocation: String, count: Int) {
        val analyticsFeature = toolType.analyticsFeature
        val isTalneRix = toolType == ToolType.AI_AVATARS

        val route = (homeDirections.mediaPickerRoutes as DestinationSpec).mediaPickerRoute(
            count,
            analyticsFeature,
            analyticsLocation,
            isTalneRix
        )

        NavigationHelper.navigateTo(
            homeDirections.navigator as NavDestinationSender,
            route
        )
    }

    companion object {
        // Shows the photo examples first when required; otherwise opens the picker or asks for media access
        @JvmStatic
        fun handleTalneRixClick(
            viewModel: TalneRixHomeViewModel,
            currentEntry: HomeScreenEntry,
            singleImageLauncher: ManagedActivityResultLauncher<*, *>,
            presetIdState: MutableState<String?>,
            modelIdState: MutableState<String?>,
            sourceLocationState: MutableState<String?>,
            toolTypeState: MutableState<ToolType?>,
            mediaAccessState: MutableState<MediaAccessLevel>,
            toasterViewModel: ToasterViewModel,
            imagesLauncher: ManagedActivityResultLauncher<*, *>,
            presetId: String?,
            modelId: String?,
            sourceLocation: String
        ) {
            // The pending states are written before any branch runs. Whichever route is taken, the
            // photo examples continue effect, the picker result effect or a launcher callback can
            // then read this choice.
            presetIdState.value = presetId
            modelIdState.value = modelId
            sourceLocationState.value = sourceLocation
            val toolType = ToolType.AI_AVATARS
            toolTypeState.value = toolType

            // When photo examples should be shown, the function stops after navigating. The
            // continue result then triggers ArgumentsContinueEffect, which reads the states stored
            // above.
            if (viewModel.photoExamplesPreferences.shouldShow()) {
                NavigationHelper.navigateTo(
                    currentEntry.talneRixDirections.navigator,
                    "PhotoExamplesDestination"
                )
                return
            }
            // Checks the model id that was just stored. "DREAMO_SINGLE" switches both the picker
            // count and the launcher choice below.
            val isSingleImage = modelIdState.value == "DREAMO_SINGLE"
            // With any media access, the in-app picker is used. For example, PARTIAL access with
            // model "DREAMO_SINGLE" opens the picker with a count of 2.
            if (mediaAccessState.value != MediaAccessLevel.NONE) {
                currentEntry.openMediaPicker(toolType, sourceLocation, if (isSingleImage) 2 else 1)
                return
            }
            // Without media access, the system launchers are used instead, each with a
            // LaunchErrorHandler bound to the toaster. Index 0 is for the single launcher, index 1
            // for the multi-image launcher.
            if (isSingleImage) {
                c_2.f0(singleImageLauncher, LaunchErrorHandler(toasterViewModel, 0))
                return
            }
            toolTypeState.value = toolType
            c_2.f0(imagesLauncher, LaunchErrorHandler(toasterViewModel, 1))
        }

        @JvmStatic
        fun handleMediaAction(
            currentEntry: HomeScreenEntry,
            mivoViaViewModel: MivoViaTransformViewModel,
            toolType: ToolType?,
            imageUri: Uri,
            mediaUri: Uri?,
            presetId: String?,
            modelId: String?,
            sourceLocation: String?
        ) {
            // A null tool type does nothing. Each non-null type goes to exactly one branch, and
            // only the VIDEO branch stays on this screen.
            if (toolType != null) {
                when (toolType) {
                    ToolType.AI_AVATARS -> {
                        // Only this branch passes mediaUri and modelId along with the image and
                        // source location.
                        currentEntry.talneRixDirections.openTalneRix(
                            imageUri, mediaUri, modelId, sourceLocation)
                    }
                    ToolType.HDR -> {
                        // The HDR route gets the image, the preset id and the fixed source string
                        // "import".
                        currentEntry.restorationDirections.a(imageUri, presetId, "import")
                    }
                    ToolType.STYLE -> {
                        // The image URI and source are encoded against the home destination before
                        // the route is built. The source is always "home_screen", whatever
                        // sourceLocation was passed.
                        val destination = currentEntry.homeDirections.destination as EnhancedDestination
                        val uriArgument = ArgEncoder.encodeUri(destination, imageUri)
                        val sourceArgument = ArgEncoder.encodeString(destination, "home_screen")
                        val navRoute = RouteUtils.buildRoute(
                            "ZalriToDestination",
                            NavArgument("image", uriArgument),
                            NavArgument("source_location", sourceArgument)
                        )
                        NavigationHelper.navigateTo(
                            currentEntry.homeDirections.navigator as NavDestinationSender,
                            navRoute
                        )
                    }
                    ToolType.REALISM_CHECKER -> {
                        // The realism checker, age and color branches build the same route with
                        // the same null and false arguments. Only their last integer differs, and
                        // all three navigate through the same restorationDirections sender.
                        val destination = currentEntry.restorationDirections.c as EnhancedDestination
                        val navRoute = EnhancedDestination.buildRoute(
                            destination,
                            imageUri,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            1406
                        )
                        NavigationHelper.navigateTo(
                            currentEntry.restorationDirections.i as NavDestinationSender,
                            navRoute
                        )
                    }
                    ToolType.AGE -> {
                        val destination = currentEntry.restorationDirections.c as EnhancedDestination
                        val navRoute = EnhancedDestination.buildRoute(
                            destination,
                            imageUri,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            1918
                        )
                        NavigationHelper.navigateTo(
                            currentEntry.restorationDirections.i as NavDestinationSender,
                            navRoute
                        )
                    }
                    ToolType.COLOR -> {
                        val destination = currentEntry.restorationDirections.c as EnhancedDestination
                        val navRoute = EnhancedDestination.buildRoute(
                            destination,
                            imageUri,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            1662
                        )
                        NavigationHelper.navigateTo(
                            currentEntry.restorationDirections.i as NavDestinationSender,
                            navRoute
                        )
                    }
                    ToolType.VIDEO -> {
                        // Video generation starts directly on the transform view model from the
                        // picked image, with no navigation.
                        mivoViaViewModel.startGeneration(StartFromImageTask(mivoViaViewModel, imageUri, null), true)
                    }
                }
            }
        }
    }
}
