package app.mediapicker

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.enhance.ui.EnhanceEntry
import app.navigation.destinations.NavDestinationSpec
import app.navigation2.ScreenDestination
import encoding.ArgEncoder
import routeargs.RouteArgument
import routing.RouteBuilder
import app.di.AppComponent
import component.ScreenComponent
import kotlinx.coroutines.Dispatchers
import navigation.ScreenArguments
import navigation.intArgOrNull
import tap.photo.boost.restoration.R
import toast.Toaster

/** The picker's route: the first commit's sheet spec (ScreenDestination 3), every argument a path segment. */
val MEDIA_PICKER_ROUTE: String get() = ScreenDestination(3).route

/** Keys under which the picker hands its result to the screen that opened it. */
const val MEDIA_PICKER_REQUEST_ID = "ArgumentsFromMediaPicker_REQUEST_ID"
const val MEDIA_PICKER_SELECTED_IMAGE_URI_LIST = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
const val MEDIA_PICKER_ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
const val MEDIA_PICKER_VIDEO_DURATION_SECONDS = "ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS"

/** A route that opens the picker ([contentType] "IMAGE" or "VIDEO"), as ScreenDestination 3 names its arguments. */
fun mediaPickerRoute(
    maxSelectionCount: Int = 1,
    analyticsFeature: String,
    analyticsLocation: String,
    checkFaceSize: Boolean = false,
    requestId: String? = null,
    contentType: String = "IMAGE",
): String = RouteBuilder.buildRoute(
    "MediaPickerDestination",
    RouteArgument("requestId", ArgEncoder.encodeString(requestId)),
    RouteArgument("maxSelectionCount", ArgEncoder.encodeInt(maxSelectionCount)),
    RouteArgument("analyticsFeature", ArgEncoder.encodeString(analyticsFeature)),
    RouteArgument("analyticsLocation", ArgEncoder.encodeString(analyticsLocation)),
    RouteArgument("checkFaceSize", ArgEncoder.encodeBoolean(checkFaceSize)),
    RouteArgument("contentType", ArgEncoder.encodeString(contentType)),
)

/** The entry of the Dagger module's MediaPickerSheetGraph: the picker sheet on the first commit's ScreenDestination 3. */
fun mediaPickerSheetGraphEntries(component: AppComponent): Set<NavDestinationSpec> =
    setOf(EnhanceEntry(ScreenDestination(3)) { entry, navController -> MediaPickerRoute(entry, navController, component) })

/**
 * The media picker. A finished selection goes back to the screen that opened the picker: the
 * picked images' URIs (as text, in selection order), the album's name and the request id are set
 * on that screen's saved state and the picker closes.
 */
@Composable
private fun MediaPickerRoute(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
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

/** A picked video's length in whole seconds, from the media store's duration column (null when it has none). */
private fun videoSeconds(context: android.content.Context, uri: android.net.Uri): Int? =
    context.contentResolver.query(uri, arrayOf(android.provider.MediaStore.Video.VideoColumns.DURATION), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) (it.getLong(0) / 1000).toInt() else null
    }
