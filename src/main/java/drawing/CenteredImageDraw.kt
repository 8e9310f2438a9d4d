/*
 * Draws a bitmap centred in the current draw area at a fixed width-by-height size, mapping the
 * bitmap's whole extent from its origin onto that centred box.
 */
package drawing

import graphics.BitmapHolder
import app.draw.DrawScope
import app.codec.AbstractDecoder

class CenteredImageDraw(
    val image: BitmapHolder,
    val width: Int,
    val height: Int
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The area size is rounded to whole pixels so that the centring arithmetic below stays in
        // integers.
        val canvasWidth = mathutil.MathUtils.roundToInt(geometry.PackedOffset.width(drawScope.size()))
        val canvasHeight = mathutil.MathUtils.roundToInt(geometry.PackedOffset.height(drawScope.size()))
        val imageWidth = image.bitmap.getWidth()
        val imageHeight = image.bitmap.getHeight()

        val targetWidth = width
        val targetHeight = height

        // Integer division truncates toward zero. Canvas 1080 and target 800 give 140. Canvas 100
        // and target 131 give -15, so an oversized image spills past both edges.
        val offsetX = (canvasWidth - targetWidth) / 2
        val offsetY = (canvasHeight - targetHeight) / 2
        // x in the high 32 bits, y in the low 32 bits
        val packedOffset = (offsetY.toLong() and 0xffffffffL) or (offsetX.toLong() shl 32)

        // The source region is the full bitmap size starting at 0, and the destination is the
        // centred offset with the requested target size.
        DrawScope.drawImage(
            drawScope,
            image,
            0L,
            AbstractDecoder.pack(imageWidth, imageHeight),
            packedOffset,
            AbstractDecoder.pack(targetWidth, targetHeight),
            0.0f,
            null,
            0,
            994
        )
    }
}
