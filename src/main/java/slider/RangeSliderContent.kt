package slider

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.beforeafter.SliderThumb
import app.beforeafter.SliderTrack
import app.compose.ui.l0_2
import app.support.composeIn
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress

/**
 * The range slider's content: the value [label] over the thumb while [showValueLabel], then the track and
 * the thumb at [fraction] of the track. A drag moves the thumb with the finger ([dragging], [dragOffset] in
 * pixels along [trackWidth]); a drag or a tap hands the value in [bounds] to [onValueChange]; a tap and a
 * value set from outside move the thumb over [animationMillis]; [onDragStop] runs when the finger lifts.
 */
class RangeSliderContent(
    private val fraction: Float,
    private val bounds: zn.a_2,
    private val onValueChange: State<*>,
    private val scope: CoroutineScope,
    private val animationMillis: Long,
    private val onDragStop: () -> Unit,
    private val thumbRadius: Float,
    private val interactionSource: MutableInteractionSource,
    private val trackHeight: Float,
    private val height: Float,
    private val dragOffset: MutableState<Any?>,
    private val trackWidth: MutableState<Any?>,
    private val dragging: MutableState<Any?>,
    private val label: String,
    private val colors: l0_2,
    private val showValueLabel: Boolean,
    private val centered: Boolean,
    private val labelSpacing: Float,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composeIn(composer) { Content(boxScope) }

    @Suppress("UNCHECKED_CAST")
    private fun report(offsetPx: Float, widthPx: Float) {
        val part = if (widthPx > 0f) (offsetPx / widthPx).coerceIn(0f, 1f) else 0f
        (onValueChange.value as (Float) -> Unit).invoke(bounds.a + part * (bounds.b - bounds.a))
    }

    @Composable
    private fun Content(boxScope: BoxWithConstraintsScope) {
        val thumbPx = with(LocalDensity.current) { thumbRadius.dp.toPx() }
        val widthPx = (boxScope.constraints.maxWidth - 2 * thumbPx).coerceAtLeast(0f)
        SideEffect { trackWidth.value = widthPx }
        val isDragging = dragging.value == true
        val target = if (isDragging && widthPx > 0f) ((dragOffset.value as Float) / widthPx) else fraction
        val shown by animateFloatAsState(
            target.coerceIn(0f, 1f), tween(if (isDragging) 0 else animationMillis.toInt()), label = "slider",
        )
        Column(Modifier.fillMaxWidth()) {
            if (showValueLabel) {
                val labelWidth = remember { mutableIntStateOf(0) }
                Text(
                    label,
                    Modifier
                        .onSizeChanged { labelWidth.intValue = it.width }
                        .offset { IntOffset((thumbPx + shown * widthPx - labelWidth.intValue / 2f).roundToInt(), 0) },
                    color = Color.White,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(labelSpacing.dp))
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(height.dp)
                    .pointerInput(bounds, widthPx) {
                        detectHorizontalDragGestures(
                            onDragStart = { start ->
                                dragging.value = true
                                dragOffset.value = (start.x - thumbPx).coerceIn(0f, widthPx)
                                report(dragOffset.value as Float, widthPx)
                            },
                            onDragEnd = onDragStop,
                            onDragCancel = onDragStop,
                        ) { change, delta ->
                            change.consume()
                            dragOffset.value = ((dragOffset.value as Float) + delta).coerceIn(0f, widthPx)
                            report(dragOffset.value as Float, widthPx)
                        }
                    }
                    .pointerInput(bounds, widthPx) {
                        detectTapGestures { tap -> report((tap.x - thumbPx).coerceIn(0f, widthPx), widthPx) }
                    }
                    // Its value and range for accessibility, which may set the value too (as app.ui5's ValueSlider).
                    .semantics {
                        progressBarRangeInfo = ProgressBarRangeInfo(bounds.a + fraction * (bounds.b - bounds.a), bounds)
                        setProgress { (onValueChange.value as (Float) -> Unit).invoke(it.coerceIn(bounds)); true }
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                SliderTrack(
                    Modifier.fillMaxWidth().padding(horizontal = thumbRadius.dp).height(trackHeight.dp),
                    colors, true, centered, trackHeight, shown, currentComposer, 0,
                )
                SliderThumb(
                    Modifier.offset { IntOffset((shown * widthPx).roundToInt(), 0) },
                    interactionSource, colors, true, thumbRadius, 1f, currentComposer, 0,
                )
            }
        }
    }
}
