/*
 * Draws a horizontal progress bar along the vertical centre: first a full-width track line in
 * colorState's colour, then a progress line in offsetState's colour on top of it.
 */
package ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit

class ArcDrawer(
    private val colorState: MutableState<Color>,
    private val strokeWidth: Float,
    private val isReversed: Boolean,
    private val progressFraction: Float,
    private val offsetState: MutableState<Color>
) : (DrawScope) -> Unit {
    override fun invoke(dScope: DrawScope) = with(dScope) {
        drawLine(
            colorState.value,
            Offset(0F, center.y),
            Offset(size.width, center.y),
            strokeWidth,
            StrokeCap.Round
        )
        val start: Offset
        val end: Offset
        val cap: StrokeCap
        // Reversed mode grows from the centre: with width 200 and fraction 0.75 the line runs from
        // x 100 to 150, with 0.25 from 100 to 50, and at exactly 0.5 it returns after drawing only
        // the track.
        if (isReversed) {
            if (progressFraction == 0.5f) return@with
            val progressSweepAngle = dScope.size.width * (progressFraction - 0.5f)
            val offsetProgressSweepAngle = center.x + progressSweepAngle
            start = center
            end = Offset(offsetProgressSweepAngle, center.y)
            cap = StrokeCap.Butt
        } else {
            // Otherwise the line starts at the left edge, so fraction 0.3 at width 200 ends at x
            // 60.
            val progressSweepAngle = dScope.size.width * progressFraction
            start = Offset(0F, center.y)
            end = Offset(progressSweepAngle, center.y)
            cap = StrokeCap.Round
        }
        drawLine(
            offsetState.value,
            start,
            end,
            strokeWidth,
            cap
        )
    }
}
