/*
 * Declares a drawing receiver built on Density, whose points and sizes are Longs holding two
 * packed floats. Companion helpers fill in defaults for omitted arguments before forwarding to the
 * interface methods. Each helper reads its own bit mask, where a set bit swaps in a default: a
 * zero offset, the size left after the offset, full alpha, Fill, no color filter or a fixed blend
 * code. The brush-line helper instead sets up a stroke paint cached on a CanvasDrawScope and draws
 * straight onto its canvas.
 */
package app.draw

import android.graphics.Paint
import android.graphics.PathEffect
import app.workdb.Preconditions2
import app.density.Density
import app.density.LayoutDirection
import o4.CanvasDrawScope
import td.MivoViaDirections
import v3.BitmapHolder
import v3.ColorFilterFactory
import v3.LineBrush
import v3.PaintFactory
import v3.Path2
import v3.ShapeBrush

/**
 * Receiver scope for drawing commands. Extends [Density].
 *
 * Sizes and offsets are packed into a [Long] holding two floats: the x coordinate or width
 * in the high 32 bits and the y coordinate or height in the low 32 bits.
 */
interface DrawScope : Density {
    /**
     * The layout direction of the component being drawn.
     */
    val layoutDirection: LayoutDirection

    /**
     * The context used to issue drawing commands within this [DrawScope].
     */
    val drawContext: MivoViaDirections

    /**
     * The size of the drawing environment in pixel dimensions.
     */
    val size: Long
        get() = drawContext.size()

    /**
     * The center coordinate of the drawing environment.
     */
    val center: Long
        get() = Preconditions2.centerOf(drawContext.size())

    /**
     * blendMode is an integer code. When their blend bit is clear, the helpers pass 7 here but 0
     * to the rect methods.
     */
    fun drawPathWithColor(path: Path2, color: Long, style: DrawStyle?, blendMode: Int)

    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle?)

    fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle?)

    fun drawRectWithColor(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle?,
        colorFilter: ColorFilterFactory?,
        blendMode: Int
    )

    fun drawRectWithBrush(brush: ShapeBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?)

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)

    fun drawRoundRectWithColor(color: Long, topLeft: Long, size: Long, cornerRadius: Long, blendMode: Int)

    fun drawImage(
        image: BitmapHolder,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilterFactory?,
        blendMode: Int,
        filterQuality: Int
    )

    fun drawPathWithBrush(path: Path2, brush: ShapeBrush, alpha: Float, style: DrawStyle?, blendMode: Int)

    /**
     * Helpers that fill in default arguments: each bit set in `mask` replaces the
     * matching argument with its default value.
     */
    companion object {
        @JvmStatic
        fun drawRectWithColorDefault(
            scope: DrawScope,
            color: Long,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: FillStyle?,
            colorFilter: ColorFilterFactory?,
            mask: Int
        ) {
            var offset = topLeft
            // The offset is settled before the size because the bit-4 default measures the
            // remaining size from that offset.
            if (mask and 2 != 0) {
                offset = 0L
            }
            // Example: with only bit 4 set, topLeft (10, 5) on a 100 by 50 scope gives size 90 by
            // 45. With bits 2 and 4 set, offset is 0 and size is the full 100 by 50. With bit 0x40
            // clear the blend code is 0, because there is no blend parameter to pass through.
            scope.drawRectWithColor(
                color,
                offset,
                if (mask and 4 != 0) sizeMinusOffset(scope.size, offset) else size,
                if (mask and 8 != 0) 1.0f else alpha,
                if (mask and 0x10 != 0) Fill else style,
                if (mask and 0x20 != 0) null else colorFilter,
                if (mask and 0x40 != 0) 3 else 0
            )
        }

        @JvmStatic
        fun drawPathWithBrushDefault(
            scope: DrawScope,
            path: Path2,
            brush: ShapeBrush,
            alpha: Float,
            style: FillStyle?,
            mask: Int
        ) {
            // This helper reads bit 4 for alpha, 8 for style and 0x20 for the blend code. It has
            // no offset or size bits.
            scope.drawPathWithBrush(
                path,
                brush,
                if (mask and 4 != 0) 1.0f else alpha,
                if (mask and 8 != 0) Fill else style,
                if (mask and 0x20 != 0) 3 else 0
            )
        }

        @JvmStatic
        fun drawRoundRectWithBrushDefault(
            scope: CanvasDrawScope,
            brush: ShapeBrush,
            topLeft: Long,
            size: Long,
            radius: Long,
            style: DrawStyle?,
            mask: Int
        ) {
            val offset = if (mask and 2 != 0) 0L else topLeft
            // Alpha is always 1.0 and radius is never replaced. Only bits 2, 4 and 0x20 are read.
            scope.drawRoundRectWithBrush(
                brush,
                offset,
                if (mask and 4 != 0) sizeMinusOffset(scope.canvasScope.size, offset) else size,
                radius,
                1.0f,
                if (mask and 0x20 != 0) Fill else style
            )
        }

        @JvmStatic
        fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
            // Bit 4 centers the circle on the scope's center. Style is always Fill, whatever the
            // caller passed.
            scope.drawCircle(color, radius, if (mask and 4 != 0) scope.center else center, Fill)
        }

        /**
         * Draws a line with [brush] directly on the canvas of [scope], reusing its stroke paint.
         */
        @JvmStatic
        fun drawLineWithBrushDefault(
            scope: CanvasDrawScope,
            brush: LineBrush,
            start: Long,
            end: Long,
            strokeWidth: Float,
            alpha: Float,
            mask: Int
        ) {
            var lineAlpha = alpha
            if (mask and 0x40 != 0) {
                lineAlpha = 1.0f
            }
            val canvasScope = scope.canvasScope
            val canvas = canvasScope.drawParams.canvas
            // The stroke paint is created once and stored on the canvas scope, so later lines
            // reuse it. Style code 1 is set only when the paint is created.
            var paint = canvasScope.strokePaint
            if (paint == null) {
                paint = PaintFactory.createPaint()
                paint.setStyle(1)
                canvasScope.strokePaint = paint
            }
            val nativePaint = paint.nativePaint as Paint
            // The brush is applied first. Each later step puts one paint field back to a fixed
            // value, because the cached paint may still hold an earlier draw's settings, and it
            // writes only when the value differs.
            brush.applyTo(lineAlpha, canvasScope.size, paint)
            if (paint.colorFilter != null) {
                paint.setColorFilter(null)
            }
            if (paint.blendMode != 3) {
                paint.setBlendMode(3)
            }
            // strokeWidth is the only caller value kept. Miter, cap, join, path effect, color
            // filter and blend code are always reset.
            if (nativePaint.strokeWidth != strokeWidth) {
                paint.setStrokeWidth(strokeWidth)
            }
            if (nativePaint.strokeMiter != 4.0f) {
                nativePaint.strokeMiter = 4.0f
            }
            if (paint.getStrokeCap() != 0) {
                paint.setStrokeCap(0)
            }
            if (paint.getStrokeJoin() != 0) {
                paint.setStrokeJoin(0)
            }
            val pathEffect: PathEffect? = nativePaint.pathEffect
            if (pathEffect != null) {
                nativePaint.pathEffect = null
            }
            // Filter quality 1 is set only when bitmap filtering is off; otherwise the paint is
            // left as it is.
            if (!nativePaint.isFilterBitmap) {
                paint.setFilterQuality(1)
            }
            canvas.drawLineSegment(start, end, paint)
        }

        /**
         * Subtracts [offset] from [size] component-wise.
         */
        @JvmStatic
        fun sizeMinusOffset(size: Long, offset: Long): Long {
            // Example: size (100, 50) minus offset (10, 5) unpacks to 100 - 10 and 50 - 5 and
            // repacks as (90, 45). The result goes negative when the offset is larger than the
            // size.
            val width = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
            // The low half is masked, so a negative height's sign-extended bits cannot spill into
            // the width half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun drawPathWithColorDefault(scope: DrawScope, path: Path2, color: Long, style: FillStyle?, mask: Int) {
            // Unlike the rect helpers, the blend code here is 7 when bit 0x20 is clear.
            scope.drawPathWithColor(
                path,
                color,
                if (mask and 8 != 0) Fill else style,
                if (mask and 0x20 != 0) 3 else 7
            )
        }

        @JvmStatic
        fun drawLineDefault(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
            // Bit 0x10 forces cap 0. Color, points and width are always passed through.
            scope.drawLine(color, start, end, strokeWidth, if (mask and 0x10 != 0) 0 else cap)
        }

        @JvmStatic
        fun drawImageDefault(
            scope: DrawScope,
            image: BitmapHolder,
            srcOffset: Long,
            srcSize: Long,
            dstOffset: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: ColorFilterFactory?,
            filterQuality: Int,
            mask: Int
        ) {
            val offset = if (mask and 2 != 0) 0L else srcOffset
            var sourceSize = srcSize
            // The bitmap's width and height are packed as plain ints, not as float bits as in
            // sizeMinusOffset.
            if (mask and 4 != 0) {
                // Packed integer size of the whole bitmap
                sourceSize = (image.bitmap.width.toLong() shl 32) or (image.bitmap.height.toLong() and 0xffffffffL)
            }
            // Bit 8 is tested the other way round but still means a zero destination offset when
            // set. The bit-0x10 destination size reuses sourceSize after bit 4 may have replaced
            // it, so the image draws at its source size.
            scope.drawImage(
                image,
                offset,
                sourceSize,
                if (mask and 8 == 0) dstOffset else 0L,
                if (mask and 0x10 != 0) sourceSize else dstSize,
                if (mask and 0x20 != 0) 1.0f else alpha,
                if (mask and 0x80 != 0) null else colorFilter,
                if (mask and 0x100 != 0) 3 else 8,
                if (mask and 0x200 != 0) 1 else filterQuality
            )
        }

        @JvmStatic
        fun drawRectWithBrushDefault(
            scope: DrawScope,
            brush: ShapeBrush,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: DrawStyle?,
            mask: Int
        ) {
            val offset = if (mask and 2 != 0) 0L else topLeft
            // Same offset and size defaults as drawRectWithColorDefault, but without the color
            // filter or blend bits.
            scope.drawRectWithBrush(
                brush,
                offset,
                if (mask and 4 != 0) sizeMinusOffset(scope.size, offset) else size,
                if (mask and 8 != 0) 1.0f else alpha,
                if (mask and 0x10 != 0) Fill else style
            )
        }
    }
}
