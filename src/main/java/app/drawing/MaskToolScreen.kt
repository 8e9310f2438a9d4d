package app.drawing

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.beforeafter.MaskedBox
import app.editor.ToolScreenScaffold
import app.ui5.ValueSlider
import common.ImmutableHolder
import kotlin.math.roundToInt
import tap.photo.boost.restoration.R

/**
 * The remove tool's mask screen: the preview, the first commit's brush canvas
 * (app.beforeafter.MaskedBox, the sharpen, smooth and blur tools' canvas) over it, where a finger paints the manual
 * mask and sees its strokes, the strength and brush-size sliders (or the tool's [brushBar] over the image) and the
 * auto switch. The painted mask is the image's size and holds every stroke so far; it is handed over each time the
 * finger lifts. A tool with its own [imageContent] (remove: its zoomable picture and brush layer) draws that instead.
 */
@Composable
internal fun MaskToolScreen(
    image: () -> Bitmap?,
    brushSize: () -> Float,
    onBrushSizeChange: (Float) -> Unit,
    onMaskPainted: (Bitmap) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
    title: (@Composable () -> Unit)? = null,
    brushBar: (@Composable BoxScope.() -> Unit)? = null,
    imageContent: (@Composable BoxScope.(Bitmap) -> Unit)? = null,
    controls: @Composable ColumnScope.() -> Unit,
) {
    ToolScreenScaffold(image, onClose, onApply, title = title, imageContent = imageContent, overlay = {
        if (imageContent == null) image()?.let { bitmap -> MaskCanvas(bitmap.width, bitmap.height, brushSize(), onMaskPainted) }
        brushBar?.invoke(this)
    }) {
        controls()
        // A tool with its own brush bar over the image has no brush-size slider here.
        if (brushBar == null) {
            ValueSlider(
                Modifier.fillMaxWidth(), brushSize(), brushSize().roundToInt().toString(), range = ImmutableHolder(1f..100f),
                onValueChange = onBrushSizeChange,
            )
        }
    }
}

/**
 * The first commit's brush canvas (app.beforeafter.MaskedBox) over an image of [width] x [height] fitted
 * into the box (its fitted size at zoom 1, its top-left corner and its pixel size): it shows the stroke and hands
 * over its mask when the finger lifts.
 */
@Composable
internal fun MaskCanvas(width: Int, height: Int, brushSize: Float, onMaskPainted: (Bitmap) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The image is fitted into the box: the canvas maps the finger from the box onto the image's pixels.
        val boxWidth = constraints.maxWidth.toFloat()
        val boxHeight = constraints.maxHeight.toFloat()
        val scale = minOf(boxWidth / width, boxHeight / height)
        MaskedBox(
            Modifier, 1f, packed((boxWidth - width * scale) / 2, (boxHeight - height * scale) / 2),
            packed(width * scale, height * scale), packed(width.toFloat(), height.toFloat()), 2 * brushSize,
            STROKE_COLOR, { mask: Any? -> onMaskPainted(mask as Bitmap) }, currentComposer, 0,
        )
    }
}

/** The painted strokes over the preview: white at 35 %. */
private val STROKE_COLOR = Color.White.copy(alpha = 0.35f).value.toLong()

/** Two floats packed as the canvas takes its offsets and sizes (x or width high, y or height low). */
private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
