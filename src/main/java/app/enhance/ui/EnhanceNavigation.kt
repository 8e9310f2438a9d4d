package app.enhance.ui

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.editor.colorize.COLORIZE_DIALOG_ROUTE
import app.editor.colorize.ColorizeRequest
import app.tool.intent.ColorizeEdit
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.BeautifyEntry
import app.tool.intent.BeautifyTool
import app.tool.intent.BokehEntry
import app.tool.intent.ColorsEntry
import app.tool.intent.EditEntry
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.FaceEnhancePlus
import app.tool.intent.FaceEnhancer
import app.tool.intent.LowLightFix
import app.tool.intent.ToolIntent
import app.tool.intent.ToolItem
import app.tool.intent.ToolItemState
import app.ui.misc.ObjectHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.booleanArg
import app.editing.tools.BeautifyTools
import app.editing.tools.EditTools
import app.editing.tools.EnhanceTools
import app.editing.tools.FaceEnhanceTools
import app.screenmode.EditScreenMode
import app.screenmode.EnhanceScreenMode
import app.screenmode.ScreenMode
import app.screenmode.ScreenModeSaver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation.destinations.NavDestinationSpec
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import androidx.navigation.NavController
import app.ads3.EnhanceViewModel
import app.ads3.show
import app.di.AppComponent
import app.navargs.SavedStateHandleArguments
import app.photo.isSameDay
import directions.RestorationNavigator
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import navigation.ScreenArguments
import restore.Loading
import restore.ShowInterstitialEvent
import restore.ShowRewardedEvent
import tap.photo.boost.restoration.R

const val ENHANCE_DIALOG_ROUTE = "EnhanceDialogDestination/{image}/{albumName}/{fromLocation}"
/** The result's route: the first commit's spec (AppDestination kind 0, "EnhancedImagesDestination" with its sixteen arguments). */
val ENHANCED_IMAGES_ROUTE: String get() = AppDestination(0).route()
const val ENHANCED_IMAGES_ON_EXIT_ROUTE = "EnhancedImagesOnExitDestination"
/** The enhance-cancel confirmation over the loading screen (DestinationScreen kind 14). */
const val ENHANCE_CANCEL_ROUTE = "EnhanceCancelDialogDestination"

/** Keys under which an editor tool hands its result back to the result screen. */
const val EDIT_TOOL_AFTER_IMAGE_URI = "ArgumentsFromEditTool_AFTER_IMAGE_URI"
const val EDIT_TOOL_BEFORE_IMAGE_URI = "ArgumentsFromEditTool_BEFORE_IMAGE_URI"

/** The saved screen's route (EnhancedDestination 4) for the photo saved at [saved] by [transformationType] (ENHANCE: it offers to enhance another). */
fun savedRoute(saved: Uri, enhanceModel: String?, showAd: Boolean, transformationType: String = "ENHANCE"): String =
    "OnPhotoExportedToStorageDestination/${RestorationNavigator.encode(saved.toString())}/$transformationType/$showAd/" +
        RestorationNavigator.encode(enhanceModel)

/**
 * The route of the share screen (SaveDestination, AppDestination kind 14) for the result [image] of a [type] run:
 * the spec requires both image arguments, and both name the result here; the run's type goes in
 * transformationAnalyticsName.
 */
fun saveRoute(image: Uri, type: transformationtype.TransformationType, showAd: Boolean): String =
    "SaveDestination?originalImageUri=${Uri.encode(image.toString())}&savedImageContentUri=${Uri.encode(image.toString())}" +
        "&transformationAnalyticsName=${type.name}&showAd=$showAd"

/** The key under which the retry dialog's "Try again" answers the screen below it (app.messages.MessageNavigator). */
const val RETRY_CLICKED_RETRY = "ArgumentsFromRetry_CLICKED_RETRY"

/** The route of the enhance dialog for a picked photo. */
fun enhanceDialogRoute(image: Uri, albumName: String?, fromLocation: String): String =
    "EnhanceDialogDestination/${RestorationNavigator.encode(image.toString())}/${RestorationNavigator.encode(albumName)}/" +
        RestorationNavigator.encode(fromLocation)

private fun NavBackStackEntry.uriArgument(name: String): Uri? = ScreenArguments(savedStateHandle).raw(name)?.let(Uri::parse)

private fun android.content.Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * An entry of the enhance graphs on the nav host: the [destination] (a first-commit spec) and the
 * screen drawn there.
 */
class EnhanceEntry(
    private val destination: NavRoute,
    private val content: @Composable (NavBackStackEntry, NavController) -> Unit,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { content(entry, navController) }
    }
}

/**
 * The entries of the Dagger module's EnhanceGraph, on the first commit's specs: the enhance dialog
 * over a picked photo (DestinationSpec 1: ScreenDestinationRenderer variant 0), the before/after result (AppDestination 0), the
 * post-save share screen (the first commit's ScreenEntry kind 2) and the question before leaving the result
 * (DestinationSpec 2).
 */
fun enhanceGraphEntries(component: AppComponent): Set<NavDestinationSpec> = setOf(
    // The enhance dialog is the first commit's merged renderer (variant 0): the restoration directions over
    // the app's navigator, and the interstitial before an enhance.
    ScreenDestinationRenderer(
        DestinationSpec(1),
        ui.RestorationDirections(component.navigator, AppDestination(0)),
        javax.inject.Provider { ads2.AdManager(component.interstitialAdManager, component.rewardedAdManager, component.analytics, ads2.AdType.INTERSTITIAL, adplacement.AdPlacement.BEFORE_ENHANCE) },
    ),
    EnhanceEntry(AppDestination(0)) { entry, navController -> EnhancedImagesRoute(entry, navController, component) },
    component.postSaveShareEntry(),
    // The leave question is the first commit's merged entry's confirmation (DestinationScreen kind 3).
    app.actions.DestinationScreen(3, DestinationSpec(2)),
)

/**
 * RestorationGraph's entries: the loading screen (the first commit's spec, EnhancedDestination kind 2) that runs the enhance on the server through [EnhanceViewModel], and
 * the question before stopping it, the first commit's merged entry's enhance-cancel dialog (DestinationScreen kind 14).
 */
fun restorationGraphEntries(component: AppComponent): Set<NavDestinationSpec> = setOf(
    EnhanceEntry(app.navigation.destination.EnhancedDestination(2)) { entry, navController -> EnhanceLoadingRoute(entry, navController, component) },
    app.actions.DestinationScreen(14, EnhanceCancelDialogDestination),
)

/** The enhance-cancel question's destination (no built spec names "EnhanceCancelDialogDestination"): a dialog. */
object EnhanceCancelDialogDestination : app.navigation.dialog.DialogDestination {
    override val destinationIndex: Int = -1

    override fun route(): String = ENHANCE_CANCEL_ROUTE
}

@Composable
private fun EnhanceLoadingRoute(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val image = entry.uriArgument("image")
    val fromLocation = ScreenArguments(entry.savedStateHandle).raw("fromLocation") ?: ""
    val viewModel: EnhanceViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                EnhanceViewModel(
                    component.appContext, component.enhancePhotoEnhancer(), component.defaultDispatcher, Dispatchers.IO,
                    component.moshi, RestorationNavigator(navController, image?.let { enhanceDialogRoute(it, null, fromLocation) }),
                component.analyticsDispatcher,
                    component.freeLimitPrefs, component.premiumStatus, component.adPlacementProvider,
                    component.rewardedAdManager, component.interstitialAdManager, component.dailyEnhanceLimitRemoteValue,
                    component.freeLimitPrefs, component.enhanceAdErrorManager, SavedStateHandleArguments(createSavedStateHandle()),
                    component.userTypeProvider, component.disableAdOnSecondEnhanceFlag,
                )
            }
        },
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    val completed by viewModel.isCompleted.collectAsStateWithLifecycle()
    // The loader bar's state (the first commit's app.player.LoaderState): loading over the run's expected duration once it
    // is known, finished in 300 ms once the run is complete; its COMPLETED opens the result (app/enhance2/LoaderStateObserver).
    val loader = remember { androidx.compose.runtime.mutableStateOf<app.player.LoaderState?>(app.player.LoaderState()) }
    val activity = LocalContext.current.findActivity()
    LaunchedEffect(viewModel) {
        activity?.let { component.rewardedAdManager.loadAd(it) {}; component.interstitialAdManager.loadAd(it) {} }
        // The run's events are not replayed: it starts once the view model listens to them.
        viewModel.enhanceTransformationRepository.eventSender.subscriptionCount.first { it > 0 }
        if (image != null) viewModel.startEnhance(viewModel.shouldShowAdBeforeEnhance, image)
    }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                ShowRewardedEvent -> activity?.let { component.rewardedAdManager.show(it, "enhance_screen") }
                ShowInterstitialEvent -> activity?.let { component.interstitialAdManager.show(it, "enhance_screen") }
                is restore.StartLoadingEvent ->
                    loader.value = app.player.LoaderState(app.player.LoaderStatus.LOADING, System.currentTimeMillis(), event.loaderDurationMs)
                else -> Unit
            }
        }
    }
    LaunchedEffect(completed) {
        if (completed) loader.value = (loader.value ?: app.player.LoaderState()).withStatus(app.player.LoaderStatus.FORCE_COMPLETING)
    }
    // Cancelling asks first (the enhance-cancel confirmation); its "cancel" stops the run here.
    val cancelled by entry.savedStateHandle.getStateFlow(app.navargs.EditToolArguments.CANCEL_ENHANCING, false).collectAsStateWithLifecycle()
    LaunchedEffect(cancelled) {
        if (cancelled) {
            entry.savedStateHandle[app.navargs.EditToolArguments.CANCEL_ENHANCING] = false
            viewModel.resetState()
            navController.popBackStack()
        }
    }
    BackHandler { navController.navigate(ENHANCE_CANCEL_ROUTE) }
    EnhanceLoadingScreen(image, (state as? Loading)?.text, loader.value ?: app.player.LoaderState(), app.enhance2.LoaderStateObserver(viewModel, loader)) {
        navController.navigate(ENHANCE_CANCEL_ROUTE)
    }
}

@Composable
private fun EnhancedImagesRoute(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val before = entry.uriArgument("before") ?: return
    val toolsStateManager = remember(entry) { toolstate.ToolsStateManager() }
    val viewModel: app.coroutines.EnhancedImagesViewModel = viewModel(
        factory = viewModelFactory {
            initializer { component.enhancedImagesViewModel(createSavedStateHandle(), navController, toolsStateManager) }
        },
    )
    val isPremium by component.premiumStatus.premiumFlow.collectAsStateWithLifecycle()
    val result by viewModel.enhanceResult.collectAsStateWithLifecycle()
    val images = (result as? network.ServiceSuccess<*>)?.data as results.ResultWrapper?
    val selectedTools by toolsStateManager.selectedTools.collectAsStateWithLifecycle()
    val toolAvailability by viewModel.toolAvailability.collectAsStateWithLifecycle()
    val hint by viewModel.colorizeHintMessage.collectAsStateWithLifecycle()
    // The result handler's analytics (the first commit's ProcessingViewModel).
    val processing = androidx.hilt.navigation.compose.hiltViewModel<app.analytics.ProcessingViewModel>()
    // Beautify is offered when the photo shows a face.
    val hasFaces by androidx.compose.runtime.produceState(false, images) { value = component.beautifyManager.hasFaces(viewModel.getResultImageUri()) }
    // An editor tool hands its result back in this entry's saved state (crop: both images).
    // The first commit's effect (app/bottombar/EditImageSaveCoroutine.java) reads both, clears them and restores.
    val edited = entry.savedStateHandle.getStateFlow<Uri?>(EDIT_TOOL_AFTER_IMAGE_URI, null).collectAsStateWithLifecycle()
    val editToolArguments = remember(navController) { app.navargs.EditToolArguments(navController) }
    val editedEffect = remember(edited, entry, viewModel) { app.bottombar.EditImageSaveCoroutine(entry, editToolArguments, viewModel, edited, null) }
    LaunchedEffect(edited.value, editedEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // The tool area's mode as the first commit's result entry keeps it: the "show_edit" argument (home's toolbar sets it)
    // opens the edit tools, else the main tools; saved by ScreenModeSaver (the first commit's ToolTypeMapper). Bokeh's
    // levels, a group with no mode of its own, open over the main tools.
    val initialMode: ScreenMode = if (ScreenArguments(entry.savedStateHandle).booleanArg("show_edit")) EditScreenMode else EnhanceScreenMode
    var screenMode by androidx.compose.runtime.saveable.rememberSaveable(stateSaver = ScreenModeSaver, init = remember { app.coroutines.ScreenModeStateFactory(initialMode, 1) })
    var bokehOpen by androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf(false) }
    // The tool group whose options the bar shows (face-enhance modes, bokeh levels, beautify, the edit tools); null: the main tools.
    val openGroup: ToolItem? = if (bokehOpen) BokehEntry.INSTANCE else when (screenMode) {
        FaceEnhanceTools -> FaceEnhancer.INSTANCE
        BeautifyTools -> BeautifyEntry.INSTANCE
        EditTools -> EditEntry.INSTANCE
        EnhanceTools -> null
    }
    // The result's directions (the app's navigator and the result's destination), as its edit-tool openers take them.
    val host = remember(component) {
        val directions = ui.RestorationDirections(component.navigator, AppDestination(0))
        object : app.coroutines.DialogHost {
            override fun getDestinationHolder() = directions
            override fun getErrorMessageSink() = component.toaster
            override fun getToolState(): Any = app.editstate.EditToolState()
        }
    }
    // The enhance interstitial that the first commit's result handler shows before a tool's step.
    val enhanceAd = remember(component) { ads2.AdManager(component.interstitialAdManager, component.rewardedAdManager, component.analytics, ads2.AdType.INTERSTITIAL, adplacement.AdPlacement.ENHANCE_DELAYED) }
    enhanceAd.Bind(navController as androidx.navigation.NavHostController)
    val leave = {
        if (openGroup != null) { bokehOpen = false; screenMode = EnhanceScreenMode } else navController.navigate(ENHANCED_IMAGES_ON_EXIT_ROUTE)
    }
    BackHandler { leave() }
    // The colorize question (home's colorize opens this screen with run_colorize; the Colorize tool asks it too).
    ColorizeRequest(entry, navController, component, images.let { viewModel.getResultImageUri() })
    val shown = images ?: return
    // Beautify only when the photo shows a face.
    val groups = listOfNotNull(FaceEnhancer.INSTANCE, BokehEntry.INSTANCE, BeautifyEntry.INSTANCE.takeIf { hasFaces }, EditEntry.INSTANCE)
    val tools: List<ToolItem> = when (openGroup) {
        FaceEnhancer.INSTANCE -> listOf(FaceEnhanceOff.INSTANCE, FaceEnhanceDefault.INSTANCE, FaceEnhancePlus.INSTANCE)
        BokehEntry.INSTANCE -> BOKEH_TOOLS
        BeautifyEntry.INSTANCE -> BEAUTIFY_TOOLS
        EditEntry.INSTANCE -> EDIT_TOOLS
        else -> groups + listOf(LowLightFix.INSTANCE, ColorsEntry.INSTANCE)
    }
    // The bar's states: the availability the view model publishes, the selected tools on.
    val states = tools.associateWith { tool -> if (selectedTools[tool] == true) ToolItemState.CHECKED else toolAvailability[tool] ?: ToolItemState.ENABLED }
    val onTool = { tool: ToolItem ->
        when {
            tool == BokehEntry.INSTANCE -> bokehOpen = true
            tool in groups -> screenMode = when (tool) { FaceEnhancer.INSTANCE -> FaceEnhanceTools; BeautifyEntry.INSTANCE -> BeautifyTools; else -> EditTools }
            // The click is logged as the first commit's handler logs it (its location the result's tools); premium users,
            // and free users while their free colorization lasts, are asked after the enhance interstitial;
            // ColorizeRequest above runs the colorize on a yes. Before the paywall of pro tools: the free colorization is a free user's.
            tool is ColorizeEdit -> {
                app.util4.ComposeUtils.launchIntent(processing, app.encoding.AbstractEncoder.toRouteWithPairs(
                    if (isPremium) "colorize_premium_click" else "colorize_click", "location" to "enhance_tools"))
                if (isPremium || component.prefsHolder(2).e() > 0) {
                    app.coroutines.DialogHost.showEnhanceInterstitialThen(component.adPlacementProvider, enhanceAd) { navController.navigate(COLORIZE_DIALOG_ROUTE) }
                } else {
                    navController.navigate("PurchaseGraph")
                }
            }
            // Enhance+ is for premium users; free users see the paywall.
            tool.pro && !isPremium -> navController.navigate("PurchaseGraph")
            // Face enhance on is gated by the free daily limit; within it, the interstitial and the first commit's step
            // (ResetAction kind 3, as its BackgroundTask kind 7 runs it).
            tool is FaceEnhanceDefault && selectedTools[tool] != true -> viewModel.checkEnhanceLimit({
                app.coroutines.DialogHost.showEnhanceInterstitialThen(component.adPlacementProvider, enhanceAd) { app.coroutines.ResetAction(viewModel, tool, 3).invoke() }
            }, { navController.navigate("PurchaseGraph") })
            // The other edit tools open the editor through the first commit's openers, over the app's navigator,
            // after the enhance interstitial (DialogHost.showEnhanceInterstitialThen, as the first commit's handler runs them).
            openGroup == EditEntry.INSTANCE -> editToolIndex(tool as BeautifyTool)?.let { index ->
                app.coroutines.DialogHost.showEnhanceInterstitialThen(component.adPlacementProvider, enhanceAd) { app.coroutines.AnalyticsEventAction(host, viewModel, index)() }
            }
            // The other steps (face modes off and plus, bokeh levels, beautify, low light, colors) run the first commit's
            // step (ResetAction: kind 2 face off, 1 face plus, 0 the rest) after the enhance interstitial, as its handler runs them.
            else -> app.coroutines.DialogHost.showEnhanceInterstitialThen(component.adPlacementProvider, enhanceAd) {
                app.coroutines.ResetAction(viewModel, tool, if (tool is FaceEnhanceOff) 2 else if (tool is FaceEnhancePlus) 1 else 0).invoke()
            }
        }
    }
    // The first commit's result screen (the result entry's EnhancedImagesScreen): its top bar (close, Save), the bottom
    // bar (the edit tools as a sheet's list, else the tools with their states) and the before/after image area with the
    // progress of a tool's run (the view model's progress), which takes no tool taps. This route runs without the values
    // the entry reads from remote switches, the rewarded ad, the comparison, the changes, the banner, the connectivity,
    // the saved image and the tool to scroll to.
    app.screens.renderContent(
        isPremium, true, false, false, false, ObjectHolder(tools), ObjectHolder(states), null, true, shown,
        hint?.let { app.enhancestate.ProgressImage(before, it) }, null, screenMode, screenMode != initialMode, null,
    ) { event ->
        when (event) {
            app.coroutines.BackEffect -> leave()
            // The share screen saves it (ScreenNavEntry kind 1).
            app.coroutines.PlusCheck ->
                navController.navigate(saveRoute(viewModel.getResultImageUri(), transformationtype.TransformationType.ENHANCE, showAd = !isPremium))
            is ToolIntent -> onTool(event.tool)
        }
    }
}
