// The DrawScope and the DrawScope calls of the lowered drawing code, in their shrunk forms (packed offsets, sizes and
// colours; a mask whose bits mark the arguments left at their defaults), as one-line calls of the real ones.
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private fun packedOffset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun packedSize(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun intOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())

private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

private fun strokeCap(value: Int) = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

private fun strokeJoin(value: Int) = when (value) {
    1 -> StrokeJoin.Round
    2 -> StrokeJoin.Bevel
    else -> StrokeJoin.Miter
}

/** A stroke of [width]; [mask] bits 1 to 4 leave the miter, cap, join and path effect at their defaults. */
fun DrawStyle(cap: Int, join: Int, width: Float, miter: Float, mask: Int): DrawStyle = Stroke(
    width = width,
    miter = if (mask.isDefault(1)) Stroke.DefaultMiter else miter,
    cap = if (mask.isDefault(2)) Stroke.DefaultCap else strokeCap(cap),
    join = if (mask.isDefault(3)) StrokeJoin.Miter else strokeJoin(join),
)

/**
 * The drawing scope the lowered drawing code draws in: the Compose one it wraps, with the size and
 * context in the forms that code calls.
 */
class DrawScope(val scope: androidx.compose.ui.graphics.drawscope.DrawScope) : androidx.compose.ui.graphics.drawscope.DrawScope by scope {
    /** The drawing area's size, packed. */
    fun size(): Long = scope.size.packedValue

    fun drawContext(): Context = Context(scope.drawContext)

    /** The scope's draw context, with its canvas in the form the drawing code calls. */
    class Context(val context: DrawContext) : DrawContext by context {
        fun canvas(): Canvas = context.canvas
    }

    companion object {
        @JvmStatic
        fun drawRect(
            scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, mask: Int,
        ) = scope.drawRect(
            Color(color.toULong()),
            if (mask.isDefault(1)) Offset.Zero else packedOffset(topLeft),
            if (mask.isDefault(2)) packedOffset(topLeft).let { Size(scope.size.width - it.x, scope.size.height - it.y) } else packedSize(size),
            if (mask.isDefault(3)) 1f else alpha,
            if (mask.isDefault(4) || style == null) Fill else style,
            if (mask.isDefault(5)) null else colorFilter,
        )

        @JvmStatic
        fun drawLine(
            scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int,
        ) = scope.drawLine(
            Color(color.toULong()),
            packedOffset(start),
            packedOffset(end),
            if (mask.isDefault(3)) Stroke.HairlineWidth else strokeWidth,
            if (mask.isDefault(4)) Stroke.DefaultCap else strokeCap(cap),
        )

        @JvmStatic
        fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) = scope.drawPath(
            path,
            Color(color.toULong()),
            style = if (mask.isDefault(3) || style == null) Fill else style,
        )

        @JvmStatic
        fun drawImage(
            scope: DrawScope, image: graphics.BitmapHolder, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
            alpha: Float, colorFilter: ColorFilter?, blendMode: Int, mask: Int,
        ) = scope.drawImage(
            image.bitmap.asImageBitmap(),
            if (mask.isDefault(1)) IntOffset.Zero else intOffset(srcOffset),
            if (mask.isDefault(2)) IntSize(image.bitmap.width, image.bitmap.height) else intSize(srcSize),
            if (mask.isDefault(3)) IntOffset.Zero else intOffset(dstOffset),
            if (mask.isDefault(4)) (if (mask.isDefault(2)) IntSize(image.bitmap.width, image.bitmap.height) else intSize(srcSize)) else intSize(dstSize),
            if (mask.isDefault(5)) 1f else alpha,
            colorFilter = if (mask.isDefault(7)) null else colorFilter,
        )
    }
}
