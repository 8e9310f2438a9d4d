package app.ui.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import app.drawing.BrushProgressChangedEvent
import app.drawing.ContinueEvent
import app.drawing.MaskToolScreen
import app.editor.composable

/**
 * The remove-object tool on its view model: the chosen brush (erase paints what the inpainter
 * removes, restore paints the original back, move only looks) over the current result.
 */
@Composable
fun RemoveToolScreen(viewModel: EditorViewModel, onClose: () -> Unit) {
    val image = viewModel.maskFlow.collectAsState()
    val tool = viewModel.selectedToolFlow.collectAsState()
    val brush = viewModel.brushSizeFlow.collectAsState()
    val processing = viewModel.processingFlow.collectAsState()
    var brushBarShown by remember { mutableStateOf(true) }
    MaskToolScreen(
        { image.value }, { brush.value }, { viewModel.onEvent(BrushProgressChangedEvent(it)) },
        { viewModel.onEvent(OnMaskGenerated(it, tool.value)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
        composable(ToolContentHolder.removeToolContent),
        painter = Modifier.paintStrokes({ image.value }, { brush.value }) { viewModel.onEvent(OnMaskGenerated(it, tool.value)) },
        brushBar = {
            // The tree's brush-size bar (ToolbarLambda kind 0: MessagingUtils.BrushSizeSlider) at the image's left edge.
            ToolbarLambda(
                brush.value, { size: Float -> viewModel.onEvent(BrushProgressChangedEvent(size)) }, Modifier.align(Alignment.CenterStart),
                brushBarShown, {}, {}, 0,
            ).invoke(currentComposer, 0)
        },
    ) {
        if (processing.value) LinearProgressIndicator()
        // The tree's tool panel (ToolbarLambda kind 1: AppUtils.ItemGridPanel): the tools, then the
        // brush size, whose tap shows or hides the brush-size bar.
        ToolbarLambda(
            { brushBarShown = !brushBarShown }, brush.value, !processing.value, viewModel.tools, tool.value,
            { chosen: Any? -> viewModel.onEvent(ChooseTool(chosen as GridLayoutResult)) }, 0,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The remove tool's painting: each stroke on a mask of its own, the image's size, handed over when the finger lifts
 * (the tool applies each mask once, so a mask of every stroke so far would apply the earlier ones again).
 */
private fun Modifier.paintStrokes(image: () -> Bitmap?, brushSize: () -> Float, onStroke: (Bitmap) -> Unit) = pointerInput(Unit) {
    var stroke: Bitmap? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = AndroidColor.WHITE
        strokeCap = Paint.Cap.ROUND
    }
    // Paints the finger's way from one point to the next, as a line the brush's width.
    fun paintAlong(from: Offset, to: Offset) {
        val mask = stroke ?: return
        // The image is fitted into the view: map the finger from view to image pixels.
        val scale = minOf(size.width.toFloat() / mask.width, size.height.toFloat() / mask.height)
        val left = (size.width - mask.width * scale) / 2
        val top = (size.height - mask.height * scale) / 2
        paint.strokeWidth = 2 * brushSize() / scale
        Canvas(mask).drawLine(
            (from.x - left) / scale, (from.y - top) / scale, (to.x - left) / scale, (to.y - top) / scale, paint,
        )
    }
    detectDragGestures(
        onDragStart = { at ->
            stroke = image()?.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
            paintAlong(at, at)
        },
        onDragEnd = { stroke?.let(onStroke); stroke = null },
        onDrag = { change, _ -> paintAlong(change.previousPosition, change.position) },
    )
}
