package app.editor.contrast

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.editor.SliderToolScreen
import app.editor.composable
import editor.ContrastToolHolder
import app.ui.misc.ValueHolder

/** The view model under the name the screen's caller imports. */
typealias ContrastViewModel = tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastViewModel

/** The contrast tool: the preview and its slider over the view model's intensity range ([range]'s value). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContrastToolScreen(
    previewImage: () -> Bitmap?,
    intensity: () -> Float,
    range: ValueHolder,
    onIntensityChange: (Float) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
) = SliderToolScreen(previewImage, intensity, range.value as ClosedFloatingPointRange<Float>, onIntensityChange, onClose, onApply, composable(ContrastToolHolder.contrastComposable))
