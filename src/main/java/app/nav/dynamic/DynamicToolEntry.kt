package app.nav.dynamic

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.bitmap3.ImageSaveViewModel
import app.brarelor.FinishAction
import app.brarelor.OnCompareTouched
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.navigation.routes.NavRoute
import app.state3.ResultBox
import app.support.composeIn
import app.toolactions.ChangeImageAction
import app.toolactions.NewPhotoAction
import app.toolactions.RegenerateOption
import app.toolactions.ToolArgumentsAction
import app.ui2.LoaderSource
import screens.NavEntry

/**
 * The entry of the dynamic tool's graph (DynamicToolGraph, AppDestination kind 18 "DynamicToolDestination"): the
 * tool's screen (analytics.AnalyticsKt.render) over the first commit's ImageSaveViewModel as the app's graph gives it.
 * Regenerate is the first commit's ToolArgumentsAction kind 0 (its boost-cost check); New photo is the first commit's
 * ChangeImageAction kind 0 (with this entry as its host): the change-image dialog (DynamicToolChangeImageDialogDestination),
 * whose confirm (IS_CONFIRMED) opens the media picker; the picked photo runs the tool (ImageSaveViewModel.onImageSelected);
 * touching the comparison ends its hint.
 */
class DynamicToolEntry(private val destination: NavRoute, private val component: app.di.AppComponent) :
    NavEntry<Any>, app.ai.packwaiting.ScreenDestination {
    override fun destination(): NavRoute = destination

    // The host ChangeImageAction reads: the tool's navigator and the app's toaster (the module's QuadGraphEntry values).
    override val directions get() = component.talneRixNavigator
    override val toaster get() = component.toaster
    override val provider get() = destination
    override val navigator get() = component.navigator
    // ToolActionTask's holders (its kinds 9 and 6 are not built on this entry): the paywall's navigator, the plan.
    override val primary get() = app.wrapper.PurchaseDirections(component.navigator)
    override val secondary get() = component.premiumStatus

    override fun trackEvent(name: String) = component.analytics.logEvent(name, null)

    /** The paywall opened from [feature]. */
    override fun open(feature: String) {
        component.talneRixNavigator.navigateToTalneRix(feature)
    }

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { DynamicToolRoute(entry, navController, component, this) }
    }
}

@Composable
private fun DynamicToolRoute(entry: NavBackStackEntry, navController: NavController, component: app.di.AppComponent, host: DynamicToolEntry) {
    val viewModel: ImageSaveViewModel = viewModel(factory = viewModelFactory { initializer { component.imageSaveViewModel(createSavedStateHandle()) } })
    val result by viewModel.result.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    var photo by remember { mutableStateOf(viewModel.imageUri) }
    var compareHint by remember { mutableStateOf(!viewModel.comparisonTooltipPreferences.isShown()) }
    // The view model's events (a rendezvous channel: its sends wait for this collector).
    LaunchedEffect(viewModel) { viewModel.events.collect { } }
    val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsStateWithLifecycle()
    LaunchedEffect(picked) {
        val uri = picked?.firstOrNull()?.let(Uri::parse) ?: return@LaunchedEffect
        entry.savedStateHandle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        photo = uri
        viewModel.onImageSelected(uri)
    }
    // The change-image dialog's confirm: the media picker.
    val confirmed by entry.savedStateHandle.getStateFlow("IS_CONFIRMED", false).collectAsStateWithLifecycle()
    LaunchedEffect(confirmed) {
        if (!confirmed) return@LaunchedEffect
        entry.savedStateHandle["IS_CONFIRMED"] = false
        navController.navigate(app.navigation2.ScreenDestination(3).mediaPickerRoute(analyticsFeature = "dynamic_tool", analyticsLocation = viewModel.eventName))
    }
    val onIntent: (Any?) -> Unit = remember(viewModel) {
        { intent ->
            when (intent) {
                FinishAction -> navController.popBackStack()
                OnCompareTouched -> {
                    viewModel.comparisonTooltipPreferences.setShown()
                    compareHint = false
                }
                RegenerateOption -> ToolArgumentsAction(viewModel, 0).invoke()
                NewPhotoAction -> ChangeImageAction(host, 0).invoke()
            }
        }
    }
    analytics.render(
        viewModel.title, ResultBox(photo), ResultBox(result), result != null || error != null, compareHint, LoaderSource.REVEAL,
        onIntent, currentComposer, 0,
    )
}
