package app.editor.colorize

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.colorize4.ColorizeComposables
import app.editor.ToolScreenScaffold
import app.editor.composable

/**
 * The colorize result: the colorized photo, with the black-and-white one shown left of a divider
 * that a finger drags across for the comparison. Apply keeps the colorized photo.
 */
@Composable
fun ColorizeToolScreen(
    originalImage: () -> Bitmap?,
    colorizedImage: () -> Bitmap?,
    onClose: () -> Unit,
    onApply: () -> Unit,
) {
    var divider by remember { mutableFloatStateOf(0.5f) }
    ToolScreenScaffold(colorizedImage, onClose, onApply, title = composable(ColorizeComposables.colorizeComposable), imageModifier = Modifier
        .pointerInput(Unit) {
            detectHorizontalDragGestures { change, _ -> divider = (change.position.x / size.width).coerceIn(0f, 1f) }
        }
        .drawWithContent {
            drawContent()
            val original = originalImage()?.asImageBitmap() ?: return@drawWithContent
            val scale = minOf(size.width / original.width, size.height / original.height)
            val shown = IntSize((original.width * scale).toInt(), (original.height * scale).toInt())
            val at = IntOffset(((size.width - shown.width) / 2).toInt(), ((size.height - shown.height) / 2).toInt())
            val x = size.width * divider
            clipRect(right = x) { drawImage(original, dstOffset = at, dstSize = shown) }
            drawLine(Color.White, Offset(x, 0f), Offset(x, size.height), 2.dp.toPx())
        },
    ) {}
}
