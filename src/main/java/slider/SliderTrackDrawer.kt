package slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a slider track [trackHeight] dp thick across the middle: the whole of it in [inactiveColor], and
 * the active part in [activeColor], from the start (or from the centre when [centered]) to [fraction].
 */
class SliderTrackDrawer(
    private val inactiveColor: Long,
    private val fraction: Float,
    private val centered: Boolean,
    private val trackHeight: Float,
    private val activeColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val y = size.height / 2
        val thickness = Dp(trackHeight).toPx()
        drawLine(Color(inactiveColor.toULong()), Offset(0f, y), Offset(size.width, y), thickness, StrokeCap.Round)
        val start = if (centered) size.width / 2 else 0f
        val end = size.width * fraction.coerceIn(0f, 1f)
        drawLine(Color(activeColor.toULong()), Offset(start, y), Offset(end, y), thickness, StrokeCap.Round)
    }
}
