package bitmaps

import android.graphics.Bitmap

/** Bitmap checks under the name the merged coroutine bodies call. */
object BitmapUtils {
    /** True when at least one pixel of [bitmap] is not fully transparent. */
    @JvmStatic
    fun hasVisiblePixels(bitmap: Bitmap): Boolean = bitmap.hasVisiblePixels()
}
