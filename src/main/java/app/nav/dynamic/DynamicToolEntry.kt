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
import app.toolactions.NewPhotoAction
import app.toolactions.RegenerateOption
import app.toolactions.ToolArgumentsAction
import app.ui2.LoaderSource
import screens.NavEntry

/**
 * The entry of the dynamic tool's graph (DynamicToolGraph, AppDestination kind 18 "DynamicToolDestination"): the
 * tool's screen (analytics.AnalyticsKt.render) over the first commit's ImageSaveViewModel as the app's graph gives it.
 * Regenerate is the first commit's ToolArgumentsAction kind 0 (its boost-cost check); New photo opens the media picker
 * and runs the tool on the picked photo (ImageSaveViewModel.onImageSelected); touching the comparison ends its hint.
 */
class DynamicToolEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { DynamicToolRoute(entry, navController, component) }
    }
}

@Composable
private fun DynamicToolRoute(entry: NavBackStackEntry, navController: NavController, component: app.di.AppComponent) {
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
    val onIntent: (Any?) -> Unit = remember(viewModel) {
        { intent ->
            when (intent) {
                FinishAction -> navController.popBackStack()
                OnCompareTouched -> {
                    viewModel.comparisonTooltipPreferences.setShown()
                    compareHint = false
                }
                RegenerateOption -> ToolArgumentsAction(viewModel, 0).invoke()
                NewPhotoAction -> navController.navigate(app.navigation2.ScreenDestination(3).mediaPickerRoute(analyticsFeature = "dynamic_tool", analyticsLocation = viewModel.eventName))
            }
        }
    }
    analytics.render(
        viewModel.title, ResultBox(photo), ResultBox(result), result != null || error != null, compareHint, LoaderSource.REVEAL,
        onIntent, currentComposer, 0,
    )
}
