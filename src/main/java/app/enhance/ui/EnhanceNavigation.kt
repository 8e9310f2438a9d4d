package app.enhance.ui

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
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
import directions.RestorationNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import navigation.ScreenArguments
import restore.Loading
import restore.ShowInterstitialEvent
import restore.ShowRewardedEvent

/** The enhance-cancel confirmation over the loading screen (DestinationScreen kind 14). */
const val ENHANCE_CANCEL_ROUTE = "EnhanceCancelDialogDestination"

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
    // The result is the first commit's merged entry (EntryComposableProvider kind 0): the restoration directions over the
    // app's navigator, the error toasts, the save's ad manager and the save upsell's variant ("upsell_dialog").
    app.coroutines.EntryComposableProvider(
        AppDestination(0), ui.RestorationDirections(component.navigator, AppDestination(0)), component.toaster,
        inject.LazyValue<ads2.AdManager> { component.saveAdManager },
        abtest.VariantProvider { component.firebaseRemoteConfig.getString("upsell_dialog") },
    ),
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
                    component.moshi, RestorationNavigator(navController, image?.let { DestinationSpec.enhanceDialogRoute(it, null, fromLocation) }),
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
