// Stand-in for the native MI-GAN inpainting library and its model: fills the masked pixels
// from their unmasked neighbours, ring by ring from the edge of the hole inwards.
package tap.photo.boost.restoration.nativemakeup

import java.util.concurrent.atomic.AtomicLong
import org.opencv.core.Mat

object MiGanStandIn {
    private val handles = AtomicLong(0)

    fun nativeCreate(modelPath: String, useGpu: Boolean): Long = handles.incrementAndGet()

    fun nativeRelease(handle: Long) {}

    /** A mask pixel counts as "to remove" when it is visible and bright. */
    private fun masked(p: Int) = (p ushr 24) > 127 && (StandInPixels.r(p) + StandInPixels.g(p) + StandInPixels.b(p)) > 3 * 127

    fun nativeProcess(handle: Long, imageAddress: Long, maskAddress: Long, resultAddress: Long): Boolean {
        val image = Mat.at(imageAddress)
        val mask = Mat.at(maskAddress)
        val w = image.cols
        val h = image.rows
        if (w == 0 || mask.cols != w || mask.rows != h) return false
        val pixels = image.pixels.copyOf()
        val hole = BooleanArray(w * h) { masked(mask.pixels[it]) }
        var left = hole.count { it }
        while (left > 0) {
            val filled = mutableListOf<Pair<Int, Int>>()
            for (y in 0 until h) for (x in 0 until w) {
                val i = y * w + x
                if (!hole[i]) continue
                var sr = 0; var sg = 0; var sb = 0; var n = 0
                for (dy in -1..1) for (dx in -1..1) {
                    val nx = x + dx; val ny = y + dy
                    if (nx in 0 until w && ny in 0 until h && !hole[ny * w + nx]) {
                        val p = pixels[ny * w + nx]
                        sr += StandInPixels.r(p); sg += StandInPixels.g(p); sb += StandInPixels.b(p); n++
                    }
                }
                if (n > 0) filled += i to StandInPixels.argb(0xFF, sr / n, sg / n, sb / n)
            }
            if (filled.isEmpty()) break
            for ((i, p) in filled) { pixels[i] = p; hole[i] = false }
            left -= filled.size
        }
        val result = Mat.at(resultAddress)
        result.create(h, w, 4)
        pixels.copyInto(result.pixels)
        return true
    }
}
