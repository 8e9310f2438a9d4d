package app.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.editor.ToolScreenScaffold
import app.ui5.ValueSlider
import common.ImmutableHolder
import kotlin.math.roundToInt
import app.editor.composable
import tap.photo.boost.restoration.R

/**
 * The screen the mask tools share (sharpen, smooth, blur): the preview, a finger painting the
 * manual mask over it, the strength and brush-size sliders (or the tool's [brushBar] over the
 * image) and the auto switch. The painted
 * mask is the image's size; each stroke is handed over when the finger lifts.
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
    controls: @Composable ColumnScope.() -> Unit,
) {
    ToolScreenScaffold(image, onClose, onApply, title = title, overlay = brushBar, imageModifier = Modifier.pointerInput(Unit) {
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
            onDragEnd = { stroke?.let(onMaskPainted); stroke = null },
            onDrag = { change, _ -> paintAlong(change.previousPosition, change.position) },
        )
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

/** The strength slider and the auto control of the sharpen, smooth and blur tools. */
@Composable
internal fun StrengthAndAuto(
    intensity: Float,
    autoEnabled: Boolean,
    onIntensityChange: (Float) -> Unit,
    onAutoChange: (Boolean) -> Unit,
) {
    ValueSlider(Modifier.fillMaxWidth(), intensity, onValueChange = onIntensityChange)
    // The tree's auto control (ActionInvoker mode 0: UiHelpers.AutoControlItem) switches auto on and off.
    ActionInvoker(autoEnabled, { onAutoChange(!autoEnabled) }, 0, 0).invoke(currentComposer, 0)
}

/** The sharpen tool on its view model. */
@Composable
internal fun SharpenToolScreen(viewModel: SharpenViewModel, onClose: () -> Unit) {
    val result = viewModel.resultState.collectAsState()
    val intensity = viewModel.intensityState.collectAsState()
    val brush = viewModel.brushProgressState.collectAsState()
    val auto = viewModel.autoEnabledState.collectAsState()
    MaskToolScreen(
        { result.value }, { brush.value }, { viewModel.onEvent(BrushProgressChangedEvent(it)) },
        { viewModel.onEvent(MaskGeneratedEvent(it)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
        composable(ComposableHolder.sharpenLambda),
    ) {
        StrengthAndAuto(
            intensity.value, auto.value,
            { viewModel.onEvent(IntensityChangedEvent(it)) }, { viewModel.onEvent(AutoEnabledChangedEvent(it)) },
        )
    }
}
