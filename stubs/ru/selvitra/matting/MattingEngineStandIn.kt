// Stand-in for the native matting library and its model (u2netp): a threshold mask that marks
// as foreground every pixel whose colour stands far from the mean colour of the image border.
package ru.selvitra.matting

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.StandInPixels as P

object MattingEngineStandIn {
    private val handles = AtomicLong(0)

    fun create(modelPath: String?, configPath: String?, useGpu: Boolean, removeBackground: Boolean): Long =
        handles.incrementAndGet()

    /** Writes a 1-channel mask of the source Mat into the destination Mat (255 = foreground). */
    fun process(handle: Long, sourceAddress: Long, maskAddress: Long): Boolean {
        if (handle == 0L) return false
        val src = Mat.at(sourceAddress)
        val dst = Mat.at(maskAddress)
        val w = src.cols
        val h = src.rows
        if (w == 0 || h == 0) return false
        var sr = 0L; var sg = 0L; var sb = 0L; var n = 0
        for (y in 0 until h) for (x in 0 until w) {
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                val p = src.pixels[y * w + x]
                sr += P.r(p); sg += P.g(p); sb += P.b(p); n++
            }
        }
        val mr = sr / n.toDouble(); val mg = sg / n.toDouble(); val mb = sb / n.toDouble()
        val distances = DoubleArray(w * h) { i ->
            val p = src.pixels[i]
            val dr = P.r(p) - mr; val dg = P.g(p) - mg; val db = P.b(p) - mb
            sqrt(dr * dr + dg * dg + db * db)
        }
        val threshold = maxOf(40.0, distances.average())
        dst.create(h, w, 1)
        for (i in distances.indices) dst.pixels[i] = if (distances[i] > threshold) 255 else 0
        return true
    }

    fun release(handle: Long) {}
}
