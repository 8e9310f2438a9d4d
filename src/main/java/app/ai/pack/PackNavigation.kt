package app.ai.pack

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import actions.PresetViewModel
import androidx.lifecycle.viewModelScope
import app.ai.packwaiting.CountdownTicker
import app.ai.packwaiting.PackWaitingViewModel
import app.navigation.PaywallRoutes
import app.aiimage.shareImage
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.mediapicker.mediaPickerRoute
import app.work.ArgumentsHelper
import kotlinx.coroutines.launch

/** The tree's pack destinations (AppDestination kinds 11, 23, 22) with their arguments. */
const val PACK_UPLOAD_ROUTE =
    "PackUploadDestination?preset_id={preset_id}&preset_model={preset_model}&preset_name={preset_name}&theme_name={theme_name}&source_location={source_location}"
const val PACK_WAITING_ROUTE =
    "PackWaitingDestination?image_1_uri={image_1_uri}&preset_id={preset_id}&theme_id={theme_id}&model={model}&preset_name={preset_name}&title={title}"
const val PACK_RESULTS_ROUTE = "PackResultsDestination?result_uris={result_uris}&initial_index={initial_index}"

private fun optionalStrings(vararg names: String) =
    names.map { name -> navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null } }

private fun query(vararg values: Pair<String, String?>) =
    values.filter { it.second != null }.joinToString("&") { (name, value) -> name + "=" + Uri.encode(value) }

/**
 * Adds the AI avatar pack: the upload screen (the user's kept photos, more from the media picker with
 * the face check on; the chosen one starts the pack), the
 * waiting screen (the pack generates on the server under the preset's model) and the results
 * (each result with Share).
 */
fun NavGraphBuilder.packGraph(
    navController: NavController,
    createWaitingViewModel: (SavedStateHandle) -> PackWaitingViewModel,
    saveToGallery: suspend (Uri) -> Uri?,
    createPresetViewModel: (SavedStateHandle) -> PresetViewModel,
) {
    composable(PACK_UPLOAD_ROUTE, arguments = optionalStrings("preset_id", "preset_model", "preset_name", "theme_name", "source_location")) { entry ->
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
                    "PackWaitingDestination?" + query(
                        "image_1_uri" to photo,
                        "preset_id" to viewModel.presetId.takeIf { it >= 0 }?.toString(),
                        "model" to viewModel.presetModel,
                        "preset_name" to viewModel.presetName,
                        "title" to (viewModel.presetName ?: ArgumentsHelper.readString(arguments, "theme_name")),
                    ),
                )
            },
        ) { navController.popBackStack() }
    }
    composable(PACK_WAITING_ROUTE, arguments = optionalStrings("image_1_uri", "preset_id", "theme_id", "model", "preset_name", "title")) {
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
    composable(PACK_RESULTS_ROUTE, arguments = optionalStrings("result_uris", "initial_index")) { entry ->
        val results = ArgumentsHelper.readString(entry.savedStateHandle, "result_uris").orEmpty()
            .split(',').filter { it.isNotBlank() }.map { Uri.parse(it) }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        var saved by rememberSaveable { mutableStateOf(setOf<Int>()) }
        PackResultsScreen(
            results.mapNotNull { uri -> uri.path?.let(BitmapFactory::decodeFile) },
            saved,
            onSave = { index ->
                results.getOrNull(index)?.let { result -> scope.launch { if (saveToGallery(result) != null) saved = saved + index } }
            },
            onShare = { index -> results.getOrNull(index)?.let { shareImage(context, it) } },
        ) { navController.popBackStack() }
    }
}
