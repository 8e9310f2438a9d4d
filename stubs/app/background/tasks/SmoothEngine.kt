// Stand-in for the native skin-smoothing engine (Selfix makeup library): a box blur of the
// whole image and a skin mask from a plain skin-colour rule.
package app.background.tasks

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import tap.photo.boost.restoration.nativemakeup.StandInPixels as P

class SmoothEngine(val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    fun applySmoothingAndTexture(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = P.boxBlur(pixels, w, h, maxOf(1, minOf(w, h) / 100))
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }

    /** Opaque where the colour looks like skin (R > G > B, R well above B), clear elsewhere. */
    fun generateSkinMask(bitmap: Bitmap): Bitmap? {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val mask = IntArray(w * h) { i ->
            val p = pixels[i]
            val r = P.r(p); val g = P.g(p); val b = P.b(p)
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15) -0x1 else 0
        }
        return Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }
}
