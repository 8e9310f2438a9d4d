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
}
