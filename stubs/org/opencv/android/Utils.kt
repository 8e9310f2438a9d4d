// Stand-in for OpenCV's org.opencv.android.Utils (bitmap <-> Mat copies), working on the Java
// heap Mat stand-in.
package org.opencv.android

import android.graphics.Bitmap
import org.opencv.core.Mat

object Utils {
    /** bitmapToMat: the bitmap's pixels as a 4-channel Mat. */
    @JvmStatic
    fun a(bitmap: Bitmap, mat: Mat, unPremultiplyAlpha: Boolean) {
        mat.create(bitmap.height, bitmap.width, 4)
        bitmap.getPixels(mat.pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    /** matToBitmap: a 1-channel Mat becomes grey, a 3-channel one opaque. */
    @JvmStatic
    fun b(bitmap: Bitmap, mat: Mat, premultiplyAlpha: Boolean) {
        require(bitmap.width == mat.cols && bitmap.height == mat.rows) { "Bitmap and Mat sizes differ" }
        val out = IntArray(mat.pixels.size) { i ->
            val p = mat.pixels[i]
            when (mat.channels) {
                1 -> (p and 0xFF).let { v -> (0xFF shl 24) or (v shl 16) or (v shl 8) or v }
                3 -> p or (0xFF shl 24)
                else -> p
            }
        }
        bitmap.setPixels(out, 0, mat.cols, 0, 0, mat.cols, mat.rows)
    }
}
