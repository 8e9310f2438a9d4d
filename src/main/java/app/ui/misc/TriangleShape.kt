/*
 * Builds an outline made of a rounded rectangle shortened by tipDepth, with a downward triangular
 * tip centered under it. The tip reaches the full height, so the whole figure fills the given
 * size. The path argument must be an AndroidPath for the tip calls.
 */
package app.ui.misc

import direction.LayoutDirection
import functions.TriFunction
import geometry.RoundRect
import geometry.Size
import graphics.AndroidPath
import graphics.Path
import rects.RectFactory

class TriangleShape(private val tipDepth: Float, private val tipWidth: Float, private val baseWidth: Float) :
    TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val path = p1 as Path
        val size = p2 as Size
        p3 as LayoutDirection
        // Size packs the width in the high and the height in the low 32 bits
        val width = Float.fromBits((size.packedValue shr 32).toInt())
        val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt())
        // The body keeps the full width and loses tipDepth of height, and the zero origin puts it
        // at the top-left.
        val bodySize = ((height - tipDepth).toRawBits().toLong() and 0xffffffffL) or
            (width.toRawBits().toLong() shl 32)
        val body = RectFactory.create(0L, bodySize)
        // Packs tipWidth into both halves, so every corner gets an x and y radius equal to
        // tipWidth.
        val cornerRadius = (tipWidth.toRawBits().toLong() shl 32) or
            (tipWidth.toRawBits().toLong() and 0xffffffffL)
        Path.addRoundRect(path, RoundRect(body.left, body.top, body.right, body.bottom,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        val bodyWidth = Float.fromBits((bodySize shr 32).toInt())
        val bodyHeight = Float.fromBits((bodySize and 0xffffffffL).toInt())
        // Tip below the rounded body, pointing down
        with(path as AndroidPath) {
            // Example: 200 by 120 with tipDepth 20 and baseWidth 40 gives a 200 by 100 body and
            // tip points (80,100), (100,120) and (120,100).
            moveTo((bodyWidth - baseWidth) / 2, bodyHeight)
            lineTo(bodyWidth / 2, bodyHeight + tipDepth)
            lineTo((bodyWidth + baseWidth) / 2, bodyHeight)
        }
        return Unit
    }
}
