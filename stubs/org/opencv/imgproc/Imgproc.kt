// Stand-in for OpenCV's Imgproc, for the colour conversion the app calls; works on the Java
// heap Mat stand-in.
package org.opencv.imgproc

import org.opencv.core.Mat

object Imgproc {
    /** cvtColor: code 1 (RGBA to RGB) drops the alpha channel; the pixels stay as they are. */
    @JvmStatic
    fun b(src: Mat, dst: Mat, code: Int) {
        val pixels = src.pixels.copyOf()
        dst.create(src.rows, src.cols, if (code == 1) 3 else src.channels)
        pixels.copyInto(dst.pixels)
    }

    /** resize: [dst] gets [src] scaled to [size] (width x height), bilinear. */
    @JvmStatic
    fun c(src: Mat, dst: Mat, size: app.geometry.Size2) {
        val bitmap = android.graphics.Bitmap.createBitmap(src.pixels, src.cols, src.rows, android.graphics.Bitmap.Config.ARGB_8888)
        val scaled = android.graphics.Bitmap.createScaledBitmap(bitmap, size.width.toInt(), size.height.toInt(), true)
        dst.create(scaled.height, scaled.width, src.channels)
        scaled.getPixels(dst.pixels, 0, scaled.width, 0, 0, scaled.width, scaled.height)
    }
}
