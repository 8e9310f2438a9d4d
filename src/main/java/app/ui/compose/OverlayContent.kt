package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.carousel.DragDirection
import kotlin.math.roundToInt

/**
 * The video trimmer's time label over its player (PlayerBoxContent): the time of the part a drag holds
 * ([controlsVisibility]: none, the selection's start [startPosition], its end [endPosition], or the playhead
 * [overlayState]), placed at [selectionBoxY], [closeButtonY] px; its placed height goes into [resultScroll], which the
 * player box uses to keep it inside. Drawn as the first commit's label body (app/ui/compose/StatusLabelContent.kt,
 * out): white 13 sp text on a 6 dp rounded, dark background, padded 8 by 4 dp.
 */
@Composable
fun OverlayContent(
    startPosition: Long,
    endPosition: Long,
    selectionBoxY: Float,
    closeButtonY: Int,
    controlsVisibility: MutableState<DragDirection>,
    overlayState: MutableLongState,
    resultScroll: MutableIntState,
) {
    val label = when (controlsVisibility.value) {
        DragDirection.NONE -> ""
        DragDirection.LEFT -> timecode(startPosition)
        DragDirection.RIGHT -> timecode(endPosition)
        DragDirection.PLAYHEAD -> timecode(overlayState.longValue)
    }
    Text(
        label,
        Modifier
            .offset { IntOffset(selectionBoxY.roundToInt(), closeButtonY) }
            .onPlaced { resultScroll.intValue = it.size.height }
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xCC1E1E1E))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 13.sp,
    )
}

/** A time in ms as minutes and seconds, as the trimmer shows its selection ("0:25"). */
private fun timecode(ms: Long) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)
