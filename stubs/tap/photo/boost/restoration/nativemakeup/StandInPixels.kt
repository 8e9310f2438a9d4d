// Pixel operations shared by the stand-ins of the native image engines (matting, inpainting,
// makeup, under-eye): plain CPU work on packed ARGB pixels.
package tap.photo.boost.restoration.nativemakeup

object StandInPixels {
    fun r(p: Int) = (p shr 16) and 0xFF
    fun g(p: Int) = (p shr 8) and 0xFF
    fun b(p: Int) = p and 0xFF
    fun argb(a: Int, r: Int, g: Int, b: Int) =
        (a.coerceIn(0, 255) shl 24) or (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)

    /** Box blur of the given radius (a separable mean filter), alpha kept. */
    fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int): IntArray {
        if (radius <= 0) return pixels.copyOf()
        val tmp = IntArray(pixels.size)
        val out = IntArray(pixels.size)
        fun pass(src: IntArray, dst: IntArray, horizontal: Boolean) {
            val lines = if (horizontal) height else width
            val len = if (horizontal) width else height
            for (line in 0 until lines) {
                for (i in 0 until len) {
                    var sr = 0; var sg = 0; var sb = 0; var n = 0
                    for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                        val p = src[if (horizontal) line * width + k else k * width + line]
                        sr += r(p); sg += g(p); sb += b(p); n++
                    }
                    val idx = if (horizontal) line * width + i else i * width + line
                    dst[idx] = argb(src[idx] ushr 24, sr / n, sg / n, sb / n)
                }
            }
        }
        pass(pixels, tmp, true)
        pass(tmp, out, false)
        return out
    }

    /** Unsharp mask: the original plus amount times its difference from a blur. */
    fun sharpen(pixels: IntArray, width: Int, height: Int, amount: Float): IntArray {
        val blurred = boxBlur(pixels, width, height, 2)
        return IntArray(pixels.size) { i ->
            val p = pixels[i]
            val q = blurred[i]
            argb(
                p ushr 24,
                (r(p) + amount * (r(p) - r(q))).toInt(),
                (g(p) + amount * (g(p) - g(q))).toInt(),
                (b(p) + amount * (b(p) - b(q))).toInt(),
            )
        }
    }

    /** Mix of a and b: t = 0 gives a, t = 1 gives b. */
    fun mix(a: Int, b: Int, t: Float): Int = argb(
        a ushr 24,
        (r(a) + (r(b) - r(a)) * t).toInt(),
        (g(a) + (g(b) - g(a)) * t).toInt(),
        (b(a) + (b(b) - b(a)) * t).toInt(),
    )
}
