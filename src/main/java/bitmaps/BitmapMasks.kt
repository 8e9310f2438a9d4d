package bitmaps

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** True when at least one pixel of the mask is not fully transparent. */
fun Bitmap.hasVisiblePixels(): Boolean {
    val row = IntArray(width)
    for (y in 0 until height) {
        getPixels(row, 0, width, 0, y, width, 1)
        if (row.any { (it ushr 24) != 0 }) return true
    }
    return false
}

/** The bitmap as a Compose image. */
fun Bitmap.bitmapResult(): ImageBitmap = asImageBitmap()
