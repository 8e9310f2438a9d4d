package mask

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws the painted [strokes] in [strokeColor] (packed) at [strokeWidth], and the brush at the finger ([current]). */
class MaskDrawer(
    private val displaySize: Long,
    private val containerSize: Long,
    private val scale: Float,
    private val strokeWidth: Float,
    private val offset: Long,
    private val strokes: SnapshotStateList<Any?>,
    private val current: MutableState<Any?>,
    private val strokeColor: Long,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val color = Color(strokeColor.toULong())
        for (stroke in strokes) {
            @Suppress("UNCHECKED_CAST")
            val points = stroke as List<Offset>
            if (points.size == 1) scope.drawCircle(color, strokeWidth / 2, points[0])
            for (i in 1 until points.size) {
                scope.drawLine(color, points[i - 1], points[i], strokeWidth, StrokeCap.Round)
            }
        }
        val finger = current.value as Offset?
        if (finger != null) {
            scope.drawCircle(Color.White, strokeWidth / 2, finger, style = Stroke(2f))
        }
    }
}
