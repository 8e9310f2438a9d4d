package app.editor.colorize

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.colorize4.ColorizeComposables
import app.colorize4.ZoomableBoxLambda
import app.editor.ToolScreenScaffold
import app.editor.composable
import v3.e_2

/**
 * The colorize result: the first commit's comparison (app/colorize4/ZoomableBoxLambda kind 2), a zoomable box
 * with the colorized photo over the black-and-white one at the slider's alpha. Apply keeps the photo as the
 * slider shows it.
 */
@Composable
fun ColorizeToolScreen(
    originalImage: () -> Bitmap?,
    colorizedImage: () -> Bitmap?,
    onClose: () -> Unit,
    onApply: (Float) -> Unit,
) {
    // The slider's value: the colorized photo's alpha over the black-and-white one.
    val alpha = remember { mutableStateOf<Any?>(1f) }
    val original = originalImage()
    val colorized = colorizedImage()
    ToolScreenScaffold({ null }, onClose, { onApply((alpha.value as Number).toFloat()) }, title = composable(ColorizeComposables.colorizeComposable), overlay = {
        if (original != null && colorized != null) {
            val images = remember(original, colorized) { e_2(colorized) to e_2(original) }
            ZoomableBoxLambda(images.first, alpha, images.second, 2).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }) {}
}
