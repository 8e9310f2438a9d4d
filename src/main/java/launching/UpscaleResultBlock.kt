package launching

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.enhance.ui.ScreenDestinationRenderer
import app.navigation.destination.DestinationConfig
import directions.ScreenDirections
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The video result's "upscale another": the video picked in the media picker (while [pickingNew])
 * opens the upscaler's trimmer; the pick is handled once.
 */
class UpscaleResultBlock(
    private val entry: NavBackStackEntry,
    private val pickerDirections: picker.PickerDirections,
    private val renderer: ScreenDestinationRenderer,
    private val pickingNew: MutableState<Any?>,
    private val selectedImages: State<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pickingNew.value != true) return
        val video = (selectedImages.value as List<*>?)?.firstOrNull() as Uri? ?: return
        pickingNew.value = false
        entry.savedStateHandle.remove<Any?>(picker.PickerDirections.SELECTED_IMAGES)
        // The picker's result carries no length: the trimmer is opened with none known (0).
        (renderer.directions as ScreenDirections).navigator.navigate(DestinationConfig.VideoUpscaleTrimmerDestination.createRoute(video, 0)) { _: Any? -> }
    }
}
