package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.carousel.DragDirection

/**
 * The video trimmer's time label over its player (PlayerBoxContent, in its AnimatedVisibility): the first commit's
 * label body, [StatusLabelContent], over the same seven values in the same order: the time of the part a drag holds
 * ([controlsVisibility]: none, the selection's start [startPosition], its end [endPosition], or the playhead
 * [overlayState]), placed at [selectionBoxY], [closeButtonY] px; its placed height goes into [resultScroll].
 */
@Composable
fun AnimatedVisibilityScope.OverlayContent(
    startPosition: Long,
    endPosition: Long,
    selectionBoxY: Float,
    closeButtonY: Int,
    controlsVisibility: MutableState<DragDirection>,
    overlayState: MutableLongState,
    resultScroll: MutableIntState,
) {
    val label = remember(startPosition, endPosition, selectionBoxY, closeButtonY, controlsVisibility, overlayState, resultScroll) {
        StatusLabelContent(startPosition, endPosition, selectionBoxY, closeButtonY, controlsVisibility, overlayState, resultScroll)
    }
    label(this, currentComposer, 0)
}
