package app.ai.pack

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.destinations.AppDestination
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import actions.PresetViewModel
import androidx.lifecycle.viewModelScope
import app.ai.packwaiting.CountdownTicker
import app.ai.packwaiting.PackWaitingViewModel
import app.navigation.PaywallRoutes
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.mediapicker.mediaPickerRoute
import app.work.ArgumentsHelper
import kotlinx.coroutines.launch

/**
 * The AI avatar pack on the first commit's nav host: the upload screen (AppDestination kind 11, in TalneRixGraph: the
 * user's kept photos, more from the media picker with the face check on; the chosen one starts the pack), the waiting
 * screen (kind 23, in AiImageGraph: the pack generates on the server under the preset's model) and the results
 * (kind 22, in AiImageGraph: each result with Save and Share).
 */
class PackUploadEntry(
    private val destination: NavRoute,
    private val createPresetViewModel: (SavedStateHandle) -> PresetViewModel,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { PackUploadRoute(entry, navController, createPresetViewModel) }
    }
}

@Composable
private fun PackUploadRoute(entry: NavBackStackEntry, navController: NavController, createPresetViewModel: (SavedStateHandle) -> PresetViewModel) {
    // The tree's pack upload (AppDestination kind 11): PresetViewModel keeps up to three of the
    // user's photos; the chosen one starts the pack.
    val viewModel: PresetViewModel = viewModel(factory = viewModelFactory { initializer { createPresetViewModel(createSavedStateHandle()) } })
    val arguments = entry.savedStateHandle
    val photos by viewModel.userPhotos.collectAsStateWithLifecycle()
    val selected by viewModel.selectedPhotoState.collectAsStateWithLifecycle()
    val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null)
        .collectAsStateWithLifecycle()
    LaunchedEffect(picked) {
        val uris = picked?.map { Uri.parse(it) } ?: return@LaunchedEffect
        entry.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = null
        viewModel.addPhotos(uris)
        if (viewModel.userPhotosProvider.photoUris().contains(uris.firstOrNull()?.toString())) viewModel.selectedPhotoFlow.value = uris.first().toString()
    }
    @Suppress("UNCHECKED_CAST")
    PackUploadScreen(
        viewModel.presetName, photos as List<Uri>, selected,
        onSelect = { viewModel.selectedPhotoFlow.value = it.toString() },
        onUpload = {
            val count = (3 - viewModel.userPhotosProvider.photoUris().size).coerceAtLeast(1)
            navController.navigate(mediaPickerRoute(count, "ai_avatars_pack", "pack_upload_screen", checkFaceSize = true, requestId = "pack"))
        },
        onContinue = {
            val photo = selected ?: return@PackUploadScreen
            navController.navigate(
                AppDestination.packWaitingRoute(
                    Uri.parse(photo), viewModel.presetName ?: ArgumentsHelper.readString(arguments, "theme_name").orEmpty(),
                    viewModel.presetId.takeIf { it >= 0 }, null, viewModel.presetModel, viewModel.presetName,
                ),
            )
        },
    ) { navController.popBackStack() }
}

/** The pack's waiting screen (AppDestination kind 23). */
class PackWaitingEntry(
    private val destination: NavRoute,
    private val createWaitingViewModel: (SavedStateHandle) -> PackWaitingViewModel,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { PackWaitingRoute(navController, createWaitingViewModel) }
    }
}

@Composable
private fun PackWaitingRoute(navController: NavController, createWaitingViewModel: (SavedStateHandle) -> PackWaitingViewModel) {
    // The tree's pack waiting (AppDestination kind 23): PackWaitingViewModel starts the pack on the server, counts the
    // estimated wait down and opens the results (AppDestination.packResultsRoute) through the app's navigator.
    val viewModel: PackWaitingViewModel = viewModel(factory = viewModelFactory { initializer { createWaitingViewModel(createSavedStateHandle()) } })
    val prompt by viewModel.prompt.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    // No free generation left for a free user: the paywall.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { navController.navigate(PaywallRoutes.build("ai_avatars_pack")) }
    }
    PackWaitingScreen(viewModel.title, prompt, error != null, onRetry = {
        viewModel._error.value = null
        viewModel.viewModelScope.launch(block = CountdownTicker(viewModel, null, 0))
    }) { navController.popBackStack() }
}

