package app.mediapicker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.di.AppComponent
import component.ScreenComponent
import kotlinx.coroutines.Dispatchers
import navigation.ScreenArguments
import navigation.intArgOrNull
import tap.photo.boost.restoration.R
import toast.Toaster

/** The picker's route pattern: every argument is an optional query parameter. */
const val MEDIA_PICKER_ROUTE =
    "MediaPickerDestination?requestId={requestId}&maxSelectionCount={maxSelectionCount}" +
        "&analyticsFeature={analyticsFeature}&analyticsLocation={analyticsLocation}" +
        "&checkFaceSize={checkFaceSize}&contentType={contentType}"

const val FACE_ERROR_ROUTE = "FaceErrorDestination?isSmallFaceError={isSmallFaceError}"

/** Keys under which the picker hands its result to the screen that opened it. */
const val MEDIA_PICKER_REQUEST_ID = "ArgumentsFromMediaPicker_REQUEST_ID"
const val MEDIA_PICKER_SELECTED_IMAGE_URI_LIST = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
const val MEDIA_PICKER_ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
const val FACE_ERROR_CONTINUE = "ArgumentsFromFaceError_CONTINUE"
const val MEDIA_PICKER_VIDEO_DURATION_SECONDS = "ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS"

/** A route that opens the picker. */
fun mediaPickerRoute(
    maxSelectionCount: Int = 1,
    analyticsFeature: String,
    analyticsLocation: String,
    checkFaceSize: Boolean = false,
    requestId: String? = null,
): String =
    "MediaPickerDestination?maxSelectionCount=$maxSelectionCount&analyticsFeature=$analyticsFeature" +
        "&analyticsLocation=$analyticsLocation&checkFaceSize=$checkFaceSize" +
        (requestId?.let { "&requestId=$it" } ?: "")

private val pickerArgumentNames =
    listOf("requestId", "maxSelectionCount", "analyticsFeature", "analyticsLocation", "checkFaceSize", "contentType")

/**
 * The media picker and its face error dialog. A finished selection goes back to the screen that
 * opened the picker: the picked images' URIs (as text, in selection order), the album's name and
 * the request id are set on that screen's saved state and the picker closes.
 */
fun NavGraphBuilder.mediaPickerGraph(navController: NavController, component: AppComponent) {
    composable(
        MEDIA_PICKER_ROUTE,
        arguments = pickerArgumentNames.map { name ->
            navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }
        },
    ) { entry ->
        val arguments = ScreenArguments(entry.savedStateHandle)
        val viewModel: MediaPickerViewModel = viewModel(
            factory = viewModelFactory {
                initializer {
                    component.syncMedia()
                    MediaPickerViewModel(
                        component.appContext,
                        Dispatchers.IO,
                        Dispatchers.Default,
                        ScreenArguments(createSavedStateHandle()),
                        ScreenComponent(navController),
                        ScreenComponent(component.mnnFaceDetector),
                        Toaster(component.appContext),
                        component.talneRixMinFaceAreaRemoteValueProvider,
                    )
                }
            },
        )
        val isLoading by viewModel.loadingState.collectAsStateWithLifecycle()
        val albums by viewModel.mediaItemsState.collectAsStateWithLifecycle()
        val selected by viewModel.selectedItemsState.collectAsStateWithLifecycle()
        var albumIndex by rememberSaveable { mutableIntStateOf(0) }
        val maxSelectionCount = arguments.intArgOrNull("maxSelectionCount") ?: 1
        val finish = {
            navController.previousBackStackEntry?.savedStateHandle?.let { results ->
                results[MEDIA_PICKER_REQUEST_ID] = arguments.raw("requestId")
                results[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = ArrayList(viewModel.selectedItemsState.value.map { it.contentUri.toString() })
                results[MEDIA_PICKER_ALBUM_NAME] = albums.getOrNull(albumIndex)?.displayName
                if (arguments.raw("contentType") == "VIDEO") results[MEDIA_PICKER_VIDEO_DURATION_SECONDS] = viewModel.selectedItemsState.value.firstOrNull()?.let { videoSeconds(component.appContext, it.contentUri) }
            }
            navController.popBackStack()
        }
        LaunchedEffect(viewModel) {
            viewModel.selectionEventsFlow.collect { finish() }
        }
        MediaPickerScreen(
            isLoading = isLoading,
            albums = albums,
            selectedItems = selected,
            maxSelectionCount = maxSelectionCount,
            albumIndex = albumIndex,
            onAlbumSelected = { albumIndex = it },
            onSelect = { item ->
                when {
                    item in selected -> Unit
                    selected.size >= maxSelectionCount -> Toaster(component.appContext).show(R.string.media_picker_max_image_selected_error)
                    else -> viewModel.checkFaceSizeAndSelect(item)
                }
            },
            onDone = { finish() },
            onBack = { navController.popBackStack() },
        )
    }
    dialog(
        FACE_ERROR_ROUTE,
        arguments = listOf(navArgument("isSmallFaceError") { type = NavType.StringType; nullable = true; defaultValue = null }),
    ) { entry ->
        val isSmallFace = ScreenArguments(entry.savedStateHandle).raw("isSmallFaceError")?.toBooleanStrictOrNull() ?: true
        val onContinue = {
            navController.previousBackStackEntry?.savedStateHandle?.set(FACE_ERROR_CONTINUE, true)
            navController.popBackStack()
            Unit
        }
        AlertDialog(
            onDismissRequest = onContinue,
            title = { Text(stringResource(if (isSmallFace) R.string.face_error_small_title else R.string.face_error_no_face_title)) },
            text = { Text(stringResource(R.string.face_error_message)) },
            confirmButton = { TextButton(onClick = onContinue) { Text(stringResource(R.string.face_error_continue)) } },
        )
    }
}

/** A picked video's length in whole seconds, from the media store's duration column (null when it has none). */
private fun videoSeconds(context: android.content.Context, uri: android.net.Uri): Int? =
    context.contentResolver.query(uri, arrayOf(android.provider.MediaStore.Video.VideoColumns.DURATION), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) (it.getLong(0) / 1000).toInt() else null
    }
