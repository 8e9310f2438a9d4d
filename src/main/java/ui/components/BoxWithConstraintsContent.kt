/*
 * Lays out a custom horizontal slider inside BoxWithConstraints: a label that fades in above the
 * thumb, then a track and a thumb placed from maxWidthFraction. Drags feed pixel deltas to a
 * SliderValueChangeHandler through a DraggableState, while a press records how far the touch lies
 * from the thumb and a tap replays that distance as a zero-length drag through
 * VisibilityDelayCoroutine. offsetState, dragState and enabledState are shared with those helpers
 * as the thumb offset in pixels, a pending jump to apply on the next delta, and the label's
 * visibility flag.
 */
package ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.SliderColors
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import range.SliderRange

class BoxWithConstraintsContent(
    private val maxWidthFraction: Float,
    private val valueRange: SliderRange,
    private val sliderValueState: MutableState<(Float) -> Unit>,
    private val coroutineScope: CoroutineScope,
    private val animationKey: Long,
    private val onValueChange: () -> Unit,
    private val paddingDp: Float,
    private val interactionSource: MutableInteractionSource,
    private val thumbSizeDp: Float,
    private val trackHeightDp: Float,
    private val offsetState: MutableState<Float>,
    private val dragState: MutableState<Float>,
    private val enabledState: MutableState<Boolean>,
    private val labelText: String,
    private val colors: SliderColors,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val cornerRadius: Float
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        val widthPx = constraints.maxWidth
        val density = LocalDensity.current
        val paddingPx = with(density) { paddingDp.dp.toPx() }
        val thumbWidthPx: Float
        val trackHeightPxFloat: Float
        with(density) {
            thumbWidthPx = thumbSizeDp.dp.toPx()
            trackHeightPxFloat = trackHeightDp.dp.toPx()
        }
        // The track is the full width minus the padding on both sides, and the thumb is placed by
        // a fraction of it: with width 300 px and padding 20 px the track is 260 px, so fraction
        // 0.5 puts the thumb 130 px from the start.
        val trackWidthPx = widthPx - paddingPx * 2
        val offsetX = (maxWidthFraction * trackWidthPx).toInt()
        // Horizontal position of the label, centred over the thumb
        val labelOffsetX = (offsetX - ((trackHeightPxFloat / 2) - paddingPx)).toInt()

        // Rebuilt only when the track width, range or callback state changes, so the
        // DraggableState below keeps the same delta handler across recompositions.
        val onDelta = remember(trackWidthPx, valueRange, sliderValueState) {
            SliderValueChangeHandler(trackWidthPx, valueRange, offsetState, dragState, sliderValueState, enabledState)
        }
        val draggableState = rememberDraggableState(onDelta)

        // Stores the press position relative to the thumb: with padding 16, thumb offset 40 and
        // press x 116 the pending jump is 60, and the handler's next delta call adds it, moving
        // the offset to 100.
        val pressHandler = remember<PressGestureScope.(Offset) -> Unit>(paddingPx) {
            { offset -> dragState.value = offset.x - paddingPx - offsetState.value }
        }
        val tapHandler = remember<(Offset) -> Unit>(coroutineScope, draggableState, animationKey, onValueChange) {
            // Kept across taps so each new tap cancels the previous hide timer, leaving only the
            // latest one to hide the label.
            var labelJob: Job? = null
            val handler: (Offset) -> Unit = {
                labelJob?.cancel()
                labelJob = coroutineScope.launch(block = VisibilityDelayCoroutine(draggableState, animationKey, enabledState))
                onValueChange()
            }
            handler
        }
        val pressModifier = Modifier.pointerInput(paddingDp.dp, interactionSource) {
            detectTapGestures(onPress = { pressHandler(it) }, onTap = tapHandler)
        }

        // A finished drag and a tap both end with onValueChange, so it runs once per gesture
        // rather than once per delta.
        val onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(onValueChange) {
            { onValueChange() }
        }
        val dragModifier = Modifier.draggable(
            draggableState,
            Orientation.Horizontal,
            interactionSource = interactionSource,
            onDragStopped = onDragStopped
        )

        Column {
            // enabledState is set true by the delta handler on any nonzero movement and by the tap
            // coroutine, and set false when that coroutine's delay ends.
            val labelVisible = enabledState.value
            AnimatedVisibilityFadeComponent(
                Modifier.offset { IntOffset(labelOffsetX, 0) },
                labelVisible
            ) {
                LabelContent(trackHeightDp, labelText).invoke(this)
            }
            Box(
                modifier = pressModifier
                    .then(dragModifier)
                    .minimumInteractiveComponentSize()
                    .sizeIn(minWidth = (paddingDp * 2).dp, minHeight = (paddingDp * 2).dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                SliderTrack(
                    Modifier.fillMaxWidth().padding(horizontal = paddingDp.dp),
                    colors,
                    isEnabled,
                    isSelected,
                    maxWidthFraction,
                    thumbWidthPx
                )
                SliderThumb(
                    Modifier.align(Alignment.CenterStart).offset { IntOffset(offsetX, 0) },
                    interactionSource,
                    colors,
                    isEnabled,
                    paddingDp,
                    cornerRadius
                )
            }
        }
    }

}
