package app.editor.contrast

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.editor.SliderToolScreen
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent

/** The view model under the name the screen's caller imports. */
typealias ContrastViewModel = tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastViewModel

/** The contrast tool: the preview and its slider over the view model's intensity range. */
@Composable
fun ContrastToolScreen(
    previewImage: () -> Bitmap?,
    intensity: () -> Float,
    range: ClosedFloatingPointRange<Float>,
    onIntensityChange: (Float) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
) = SliderToolScreen(previewImage, intensity, range, onIntensityChange, onClose, onApply)

// The names the screen's caller uses for the view model's members.
val ContrastViewModel.previewImage get() = result

/** Hands the current preview on as the tool's result. */
fun ContrastViewModel.finishTool() {
    val image = result.value ?: return
    viewModelScope.launch { eventChannel.send(ContrastEvent.ShowResult(image)) }
}
