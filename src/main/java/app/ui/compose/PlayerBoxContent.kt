/*
 * Lays out a video player inside box constraints, with an overlay of controls that fades in and
 * out above it. invoke() draws the player surface at full size and places an animated box at the
 * bottom start. The overlay is shown only while showControls is true and controlsVisibility is not
 * NONE. Its top position comes from layoutState plus a fixed top margin, minus half the overlay
 * height, clamped to the space available. The overlay height state starts at 0 and is handed to
 * OverlayContent; any value written to it changes maxTop and the centring on the next
 * recomposition.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import androidx.media3.exoplayer.ExoPlayer

import app.carousel.DragDirection

import playback.PlayerSurface
import app.state3.ResultBox

import kotlin.math.roundToInt

public class PlayerBoxContent(
    @JvmField public val layoutState: MutableFloatState,
    @JvmField public val playerHolder: MutableState<*>,
    @JvmField public val showControls: MutableState<Boolean>,
    @JvmField public val controlsVisibility: MutableState<DragDirection>,
    @JvmField public val startPosition: Long,
    @JvmField public val endPosition: Long,
    @JvmField public val overlayState: MutableLongState
) {
    @Composable
    @JvmName("invoke")
    public operator fun BoxWithConstraintsScope.invoke() {
        val density = LocalDensity.current
        val heightPx = constraints.maxHeight.toFloat()
        val paddingPx = with(density) { 16.dp.toPx() }
        val bottomPaddingPx = with(density) { 16.dp.toPx() }
        // At density 2, minTop is 88 + 32 + 32 = 152 px and verticalPadding is 64 px.
        val minTop = with(density) { 44.dp.toPx() } + paddingPx + bottomPaddingPx
        val verticalPadding = paddingPx + bottomPaddingPx
        val overlayHeight = remember { mutableIntStateOf(0) }
        val desiredTop = layoutState.floatValue + minTop
        // At heightPx 1000 and overlay height 200, maxTop is 1000 − 64 − 200 = 736. coerceIn
        // throws if maxTop ends up below minTop.
        val maxTop = heightPx - verticalPadding - overlayHeight.intValue
        // Centre the overlay on the desired position, kept between the top and bottom limits
        val overlayTop = (desiredTop - overlayHeight.intValue / 2.0f).coerceIn(minTop, maxTop)
        // A null player is passed through; a value that is not an ExoPlayer throws on the cast.
        PlayerSurface(
            modifier = Modifier.fillMaxSize(),
            player = ResultBox(playerHolder.value as ExoPlayer?),
            fillSize = true
        )
        // This is −32 at density 2.
        val closeButtonOffset = with(density) { (-16).dp.toPx() }.roundToInt()
        Box(
            modifier = Modifier.align(Alignment.BottomStart),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            val visible = showControls.value && controlsVisibility.value != DragDirection.NONE
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(150)),
                exit = fadeOut(tween(150))
            ) {
                OverlayContent(
                    startPosition = startPosition,
                    endPosition = endPosition,
                    selectionBoxY = overlayTop,
                    closeButtonY = closeButtonOffset,
                    controlsVisibility = controlsVisibility,
                    overlayState = overlayState,
                    resultScroll = overlayHeight
                )
            }
        }
    }
}
