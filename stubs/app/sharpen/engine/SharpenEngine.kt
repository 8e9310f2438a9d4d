// Stand-in for the native sharpening engine (Selfix makeup library): an unsharp mask of the
// whole image, and an auto mask over the detailed parts (where local contrast is high).
package app.sharpen.engine

import android.graphics.Bitmap
import tap.photo.boost.restoration.nativemakeup.StandInPixels as P

class SharpenEngine {
    private fun pixelsOf(bitmap: Bitmap) =
        IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

    private fun bitmapOf(pixels: IntArray, w: Int, h: Int) =
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)

    fun sharpen(bitmap: Bitmap): Bitmap =
        bitmapOf(P.sharpen(pixelsOf(bitmap), bitmap.width, bitmap.height, 1.5f), bitmap.width, bitmap.height)

    fun createAutoMask(bitmap: Bitmap): Bitmap? {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = pixelsOf(bitmap)
        val blurred = P.boxBlur(pixels, w, h, 2)
        val mask = IntArray(w * h) { i ->
            val d = Math.abs(P.r(pixels[i]) - P.r(blurred[i])) + Math.abs(P.g(pixels[i]) - P.g(blurred[i])) +
                Math.abs(P.b(pixels[i]) - P.b(blurred[i]))
            if (d > 24) -0x1 else 0
        }
        return bitmapOf(mask, w, h)
    }
}
