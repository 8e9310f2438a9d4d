package app.editor.contrast

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import app.editor.SliderToolScreen
import app.editor.composable
import editor.ContrastToolHolder
import kotlinx.coroutines.withContext
import storage.TemporaryFileSaver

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
) = SliderToolScreen(previewImage, intensity, range, onIntensityChange, onClose, onApply, composable(ContrastToolHolder.contrastComposable))

// The names the screen's caller uses for the view model's members.
val ContrastViewModel.previewImage get() = result

/** Applies the shown contrast: the preview is written to a file, whose uri is the tool's result. */
suspend fun ContrastViewModel.finishTool(saver: TemporaryFileSaver): Uri? {
    val image = result.value ?: return null
    return withContext(saver.dispatcher) { Uri.fromFile(saver.save(image)) }
}
