package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slider's track: a rounded line [trackHeight] thick between the thumb's two end positions in
 * the inactive colour; a centred slider marks its middle (the zero) in the active colour.
 */
internal fun DrawScope.drawSliderTrack(
    inactiveTrackColor: State<Color>,
    trackHeight: Dp,
    centered: Boolean,
    thumbRadius: Dp,
    activeTrackColor: State<Color>,
) {
    val inset = thumbRadius.toPx()
    val y = size.height / 2
    drawLine(inactiveTrackColor.value, Offset(inset, y), Offset(size.width - inset, y), trackHeight.toPx(), StrokeCap.Round)
    if (centered) {
        val half = trackHeight.toPx()
        drawLine(activeTrackColor.value, Offset(size.width / 2, y - half), Offset(size.width / 2, y + half), 2.dp.toPx())
    }
}

/**
 * What ValueSlider lays out in its constraints: the track, the active part from the start (the
 * middle when [centered]) to the thumb, the thumb at [fraction], and over it, while a finger
 * drags, the value's [label]. A drag moves the value with the finger; a tap animates it to the
 * tapped place over [animationDurationMillis]. Accessibility (and tests) set the value directly.
 */
@Composable
internal fun BoxWithConstraintsScope.SliderLayout(
    fraction: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: State<(Float) -> Unit>,
    scope: CoroutineScope,
    animationDurationMillis: Long,
    stopDragging: () -> Unit,
    thumbRadius: Dp,
    interactionSource: MutableInteractionSource,
    trackHeight: Dp,
    thumbRippleRadius: Dp,
    dragPosition: MutableState<Float>,
    labelWidth: MutableState<Float>,
    isDragging: MutableState<Boolean>,
    label: String,
    colors: SliderColors,
    enabled: Boolean,
    centered: Boolean,
    labelSpacing: Dp,
) {
    val density = LocalDensity.current
    val thumbPx = with(density) { thumbRadius.toPx() }
    val widthPx = constraints.maxWidth.toFloat()
    val trackPx = (widthPx - 2 * thumbPx).coerceAtLeast(1f)
    val span = valueRange.endInclusive - valueRange.start
    fun valueAt(x: Float) = valueRange.start + ((x - thumbPx) / trackPx).coerceIn(0f, 1f) * span
    val shownFraction = fraction.coerceIn(0f, 1f)
    val thumbX = if (isDragging.value) dragPosition.value.coerceIn(thumbPx, thumbPx + trackPx) else thumbPx + shownFraction * trackPx
    val height = thumbRippleRadius * 2
    val active = colors.trackColor(enabled, active = true)
    val current = valueRange.start + shownFraction * span
    val latestCurrent = rememberUpdatedState(current)

    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = labelSpacing + 24.dp)
            .height(height)
            .semantics {
                progressBarRangeInfo = ProgressBarRangeInfo(current, valueRange)
                if (enabled) setProgress { onValueChange.value(it.coerceIn(valueRange)); true }
            }
            .pointerInput(enabled, widthPx, valueRange) {
                if (!enabled) return@pointerInput
                detectTapGestures { at ->
                    val from = latestCurrent.value
                    val to = valueAt(at.x)
                    scope.launch {
                        val animatable = Animatable(from)
                        animatable.animateTo(to, tween(animationDurationMillis.toInt())) { onValueChange.value(value) }
                    }
                }
            }
            .pointerInput(enabled, widthPx, valueRange) {
                if (!enabled) return@pointerInput
                var drag: DragInteraction.Start? = null
                detectHorizontalDragGestures(
                    onDragStart = { at ->
                        drag = DragInteraction.Start().also { interactionSource.tryEmit(it) }
                        isDragging.value = true
                        dragPosition.value = at.x
                        onValueChange.value(valueAt(at.x))
                    },
                    onDragEnd = {
                        drag?.let { interactionSource.tryEmit(DragInteraction.Stop(it)) }
                        stopDragging()
                    },
                    onDragCancel = {
                        drag?.let { interactionSource.tryEmit(DragInteraction.Cancel(it)) }
                        stopDragging()
                    },
                ) { change, dragAmount ->
                    change.consume()
                    dragPosition.value += dragAmount
                    onValueChange.value(valueAt(dragPosition.value))
                }
            },
    ) {
        SliderTrack(Modifier.matchParentSize(), colors, enabled, centered, thumbRadius, trackHeight)
        androidx.compose.foundation.Canvas(Modifier.matchParentSize()) {
            val start = if (centered) size.width / 2 else thumbPx
            drawLine(active.value, Offset(start, size.height / 2), Offset(thumbX, size.height / 2), trackHeight.toPx(), StrokeCap.Round)
        }
        SliderThumb(
            Modifier.offset { IntOffset((thumbX - thumbPx).roundToInt(), ((height.toPx() - 2 * thumbPx) / 2).roundToInt()) },
            interactionSource, colors, enabled, thumbRadius, thumbRippleRadius,
        )
    }
    if (isDragging.value) {
        SliderLabel(
            Modifier
                .widthIn(min = 36.dp)
                .onSizeChanged { labelWidth.value = it.width.toFloat() }
                .offset { IntOffset((thumbX - labelWidth.value / 2).roundToInt(), 0) },
            label,
        )
    }
}
