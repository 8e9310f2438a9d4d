package mask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A finger painting a mask over an image shown at [offset] (packed) and [scale] in a box of [displaySize]:
 * each drag adds a stroke (a list of points) to [strokes] and [current] follows the finger. When the finger
 * lifts, the strokes are painted at [strokeWidth] onto a mask of the image's [containerSize] (packed, in
 * pixels; white on transparent) and [onMaskGenerated] gets it.
 */
class MaskPointerHandler(
    private val displaySize: Long,
    private val scale: Float,
    private val offset: Long,
    private val containerSize: Long,
    private val current: MutableState<Any?>,
    private val strokes: SnapshotStateList<Any?>,
    private val scope: CoroutineScope,
    private val strokeWidth: Float,
    private val onMaskGenerated: Function1<*, *>,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = { point ->
                strokes.add(listOf(point))
                current.value = point
            },
            onDragEnd = { finish() },
            onDragCancel = { finish() },
        ) { change, _ ->
            change.consume()
            val last = strokes.lastIndex
            if (last >= 0) {
                @Suppress("UNCHECKED_CAST")
                strokes[last] = (strokes[last] as List<Offset>) + change.position
            }
            current.value = change.position
        }
    }

    private fun finish() {
        current.value = null
        @Suppress("UNCHECKED_CAST")
        val painted = strokes.toList().map { it as List<Offset> }
        scope.launch {
            val mask = withContext(Dispatchers.Default) { paint(painted) }
            @Suppress("UNCHECKED_CAST")
            (onMaskGenerated as (Any?) -> Unit).invoke(mask)
        }
    }

    private fun paint(painted: List<List<Offset>>): Bitmap {
        val width = Float.fromBits((containerSize ushr 32).toInt()).toInt().coerceAtLeast(1)
        val height = Float.fromBits(containerSize.toInt()).toInt().coerceAtLeast(1)
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        val factor = if (scale > 0f) scale else 1f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.WHITE
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            this.strokeWidth = this@MaskPointerHandler.strokeWidth / factor
        }
        val canvas = Canvas(mask)
        for (stroke in painted) {
            val points = stroke.map { Offset((it.x - left) / factor, (it.y - top) / factor) }
            if (points.size == 1) {
                canvas.drawPoint(points[0].x, points[0].y, paint)
            }
            for (i in 1 until points.size) {
                canvas.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y, paint)
            }
        }
        return mask
    }
}
