// Stand-in for the native background-blur engine (Selfix): a box blur of the whole image, and
// the background mask taken from the app's matting processor (whose native part is a stand-in
// too).
package app.beforeafter

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import tap.photo.boost.restoration.nativemakeup.StandInPixels

class BlurEngine(context: Context, val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    val processor: Lazy<MattingProcessor> = lazy { MattingProcessor(context) }

    fun applyFilter(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = StandInPixels.boxBlur(pixels, w, h, maxOf(2, minOf(w, h) / 40))
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }

    /** Opaque over the background (where the matte is dark), clear over the subject. */
    fun autoMaskForPreview(bitmap: Bitmap, progressCallback: ((Float) -> Unit)?): Bitmap? {
        val matte = processor.value.matte(bitmap)
        val w = matte.width
        val h = matte.height
        val pixels = IntArray(w * h)
        matte.getPixels(pixels, 0, w, 0, 0, w, h)
        for (i in pixels.indices) pixels[i] = (255 - StandInPixels.b(pixels[i])) shl 24 or 0xFFFFFF
        progressCallback?.invoke(1f)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }
}
