// Stand-in for the native under-eye remover library: inside each given polygon the skin is
// smoothed (box blur) and lifted a little towards the brightness of its surroundings.
package tap.photo.boost.restoration.nativemakeup

import android.graphics.Bitmap

object ValmeRenStandIn {
    /** Ray-casting test; the polygon is given as x0, y0, x1, y1, ... */
    private fun inside(poly: FloatArray, x: Float, y: Float): Boolean {
        var result = false
        val n = poly.size / 2
        var j = n - 1
        for (i in 0 until n) {
            val xi = poly[2 * i]; val yi = poly[2 * i + 1]
            val xj = poly[2 * j]; val yj = poly[2 * j + 1]
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) result = !result
            j = i
        }
        return result
    }

    fun removeValmeRenNative(originalBitmap: Bitmap, polySet: Array<FloatArray>): Bitmap {
        val w = originalBitmap.width
        val h = originalBitmap.height
        val pixels = IntArray(w * h)
        originalBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val smooth = StandInPixels.boxBlur(pixels, w, h, maxOf(2, minOf(w, h) / 60))
        val out = pixels.copyOf()
        for (poly in polySet) {
            if (poly.size < 6) continue
            val xs = poly.filterIndexed { i, _ -> i % 2 == 0 }
            val ys = poly.filterIndexed { i, _ -> i % 2 == 1 }
            for (y in maxOf(0, ys.min().toInt())..minOf(h - 1, ys.max().toInt())) {
                for (x in maxOf(0, xs.min().toInt())..minOf(w - 1, xs.max().toInt())) {
                    if (!inside(poly, x + 0.5f, y + 0.5f)) continue
                    val i = y * w + x
                    val lifted = StandInPixels.mix(smooth[i], 0xFFFFFFFF.toInt(), 0.12f)
                    out[i] = StandInPixels.mix(pixels[i], lifted, 0.8f)
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }
}
