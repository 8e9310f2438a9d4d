/*
 * Builds a slider from three drawn pieces (a label bubble, a round thumb and a track) plus
 * ValueSlider, the entry point that owns the drag state. ValueSlider turns the value into a
 * fraction of its range and keeps the drag flag, drag position and label width in remembered
 * state. It passes these, the caller's callback and every styling setting to SliderLayout inside a
 * BoxWithConstraints. The thumb's ripple and hover feedback both use the caller's interaction
 * source. Colors come from one SliderColors, chosen by the enabled flag.
 */
package app.ui5

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.ImmutableHolder
import common.labelShape

import theme.AccentColor

import kotlin.math.roundToInt

internal const val EMPTY_KEY: Int = 0

internal const val ZERO_OFFSET: Int = 0

@Composable
fun SliderLabel(
    modifier: Modifier,
    text: String,
) {
    val density = LocalDensity.current
    val arrowHeight = 6.dp
    // Remembered with no keys, so the shape keeps the density and arrow height of the first
    // composition even if those change later.
    val shape = remember { labelShape(density, arrowHeight) }

    // Bottom padding is 2 dp plus the 6 dp arrow height, 8 dp in all, against 2 dp on top, so the
    // box is taller under the text by the height given to labelShape.
    Text(
        text = text,
        modifier =
            modifier
                .clip(shape)
                .background(Color.White)
                .padding(top = 2.dp, bottom = 2.dp + arrowHeight),
        color = AccentColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun SliderThumb(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    colors: SliderColors,
    enabled: Boolean,
    thumbRadius: Dp,
    rippleRadius: Dp,
) {
    // The thumb is a square twice the radius, e.g. 9 dp gives 18 dp. The ripple is unbounded with
    // its own radius, so it may spread past the thumb, and the shadow does not clip.
    val thumbModifier =
        modifier
            .size(thumbRadius * 2)
            .indication(interactionSource, ripple(bounded = false, radius = rippleRadius))
            .hoverable(interactionSource)
            .shadow(elevation = 2.dp, clip = false)
    // thumbColor returns a State; reading it by delegation recomposes the thumb when the color
    // changes.
    val thumbColor by colors.thumbColor(enabled)

    // The Spacer draws nothing itself; the circular background is the visible thumb.
    Spacer(
        modifier = thumbModifier.background(thumbColor, CircleShape),
    )
}

@Composable
fun SliderTrack(
    modifier: Modifier,
    colors: SliderColors,
    enabled: Boolean,
    centered: Boolean,
    thumbRadius: Dp,
    trackHeight: Dp,
) {
    // Both colors are read here, outside Canvas, because SliderColors.trackColor is composable and
    // cannot be called from the draw scope.
    val inactiveTrackColor = colors.trackColor(enabled, active = false)
    val activeTrackColor = colors.trackColor(enabled, active = true)

    Canvas(modifier = modifier) {
        drawSliderTrack(inactiveTrackColor, trackHeight, centered, thumbRadius, activeTrackColor)
    }
}

/**
 * The default label is the value as a whole percent, e.g. 0.437 gives 43.7, rounded to "44". The
 * range default reads centered, which is declared before it: -0.5..0.5 when centered, otherwise
 * 0..1.
 */
@Composable
fun ValueSlider(
    modifier: Modifier = Modifier,
    value: Float,
    label: String = (100 * value).roundToInt().toString(),
    enabled: Boolean = true,
    centered: Boolean = false,
    range: ImmutableHolder<ClosedFloatingPointRange<Float>> =
        if (centered) ImmutableHolder(-0.5f..0.5f) else ImmutableHolder(0f..1f),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    thumbRippleRadius: Dp = 28.dp,
    thumbRadius: Dp = 9.dp,
    labelSpacing: Dp = 16.dp,
    trackHeight: Dp = 6.dp,
    colors: SliderColors =
        SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = AccentColor,
            inactiveTrackColor = Color.White,
        ),
    animationDurationMillis: Long = 350L,
    onValueChange: (Float) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Holding the callback in updated state lets code that started earlier, such as coroutines in
    // scope, call the latest onValueChange rather than a stale one.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    // The drag flag, drag position and label width live here so that they survive recomposition;
    // SliderLayout gets the State objects themselves.
    val isDragging = remember { mutableStateOf(false) }
    val dragPosition = remember { mutableStateOf(0f) }
    val labelWidth = remember { mutableStateOf(0f) }

    // The range must have two different ends, or the fraction divides by zero. For example, a
    // value of 0.1 in -0.5..0.5 gives (0.1 + 0.5) / 1 = 0.6.
    val valueRange = range.value
    // Position of the value inside the range, from 0 to 1
    val fraction = (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)
    // This clears only the flag; dragPosition keeps its last value.
    val stopDragging = { isDragging.value = false }

    BoxWithConstraints(modifier = modifier) {
        SliderLayout(
            fraction,
            valueRange,
            currentOnValueChange,
            scope,
            animationDurationMillis,
            stopDragging,
            thumbRadius,
            interactionSource,
            trackHeight,
            thumbRippleRadius,
            dragPosition,
            labelWidth,
            isDragging,
            label,
            colors,
            enabled,
            centered,
            labelSpacing,
        )
    }
}
