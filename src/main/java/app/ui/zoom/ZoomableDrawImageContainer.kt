// The remove tool's brush layer, which app/ui/editor/ZoomableImageContent lays over the zoomed picture for Erase and
// Restore: a finger paints a stroke over the image, and when it lifts the stroke alone becomes a mask for the tool.
package app.ui.zoom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A layer of [color] over the picture that the zoomable box shows at [scale] and [offsetState] (packed x, y), whose
 * unzoomed size is [baseSize] (packed width, height). A drag paints a stroke [strokeWidth] wide on the screen; the
 * stroke is kept in the picture's own coordinates, so it follows a zoom. When the finger lifts, the stroke is painted
 * white on a transparent mask of [brushSize] pixels (the canvas of the tool), which goes to [onPathChanged], and the
 * layer is clear again.
 */
@Composable
fun ZoomableDrawImageContainer(
    modifier: Modifier,
    scale: Float,
    offsetState: Long,
    baseSize: Long,
    brushSize: Size,
    strokeWidth: Dp,
    color: Color,
    onPathChanged: (Bitmap) -> Any?,
) {
    val onMask by rememberUpdatedState(onPathChanged)
    val widthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    val offset = Offset(Float.fromBits((offsetState ushr 32).toInt()), Float.fromBits(offsetState.toInt()))
    val base = Size(Float.fromBits((baseSize ushr 32).toInt()), Float.fromBits(baseSize.toInt()))
    val factor = if (scale > 0f) scale else 1f
    // The stroke being painted, in the unzoomed picture's coordinates.
    val stroke = remember { mutableStateListOf<Offset>() }
    Spacer(
        modifier
            .pointerInput(factor, offset, base, brushSize, widthPx) {
                fun toBase(point: Offset) = (point - offset) / factor
                detectDragGestures(
                    onDragStart = { stroke.clear(); stroke += toBase(it) },
                    onDragEnd = {
                        val mask = paintMask(stroke.toList(), widthPx / factor, base, brushSize)
                        stroke.clear()
                        onMask(mask)
                    },
                    onDragCancel = { stroke.clear() },
                ) { change, _ ->
                    change.consume()
                    stroke += toBase(change.position)
                }
            }
            .drawBehind {
                drawRect(color)
                val points = stroke.map { offset + it * factor }
                if (points.size == 1) drawCircle(STROKE_COLOR, widthPx / 2, points[0])
                for (i in 1 until points.size) drawLine(STROKE_COLOR, points[i - 1], points[i], widthPx, StrokeCap.Round)
            }
    )
}

/** The stroke on the screen: white at half strength. */
private val STROKE_COLOR = Color.White.copy(alpha = 0.5f)

/** [points] (unzoomed picture coordinates, [width] wide there) painted white on a transparent [canvas]-sized mask. */
private fun paintMask(points: List<Offset>, width: Float, base: Size, canvas: Size): Bitmap {
    val mask = Bitmap.createBitmap(canvas.width.toInt().coerceAtLeast(1), canvas.height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val fx = if (base.width > 0f) canvas.width / base.width else 1f
    val fy = if (base.height > 0f) canvas.height / base.height else 1f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = width * fx
    }
    val target = Canvas(mask)
    if (points.size == 1) target.drawPoint(points[0].x * fx, points[0].y * fy, paint)
    for (i in 1 until points.size) {
        target.drawLine(points[i - 1].x * fx, points[i - 1].y * fy, points[i].x * fx, points[i].y * fy, paint)
    }
    return mask
}
