// Stand-in for the app's GPU image-filter renderer (an OpenGL engine that can't run on this
// host): it applies the same kind of colour transform on the CPU, pixel by pixel.
package imagefilter

import android.graphics.Bitmap

/**
 * A colour transform of one ARGB pixel.
 */
fun interface ImageFilter {
    fun apply(argb: Int): Int

    companion object {
        private fun clamp(value: Float): Int = value.toInt().coerceIn(0, 255)

        /** Lifts the mid-tones with a gamma curve. */
        fun brighten(gamma: Float = 1.6f): ImageFilter {
            val table = IntArray(256) { clamp(255f * Math.pow(it / 255.0, 1.0 / gamma).toFloat()) }
            return ImageFilter { argb ->
                (argb and -0x1000000) or
                    (table[(argb shr 16) and 0xFF] shl 16) or
                    (table[(argb shr 8) and 0xFF] shl 8) or
                    table[argb and 0xFF]
            }
        }

        /** A 4x5 colour matrix (rows R, G, B, A; the fifth column is an offset in 0..255). */
        fun colorMatrix(matrix: FloatArray): ImageFilter = ImageFilter { argb ->
            val a = (argb ushr 24).toFloat()
            val r = ((argb shr 16) and 0xFF).toFloat()
            val g = ((argb shr 8) and 0xFF).toFloat()
            val b = (argb and 0xFF).toFloat()
            fun row(i: Int) = matrix[i] * r + matrix[i + 1] * g + matrix[i + 2] * b + matrix[i + 3] * a + matrix[i + 4]
            (clamp(row(15)) shl 24) or (clamp(row(0)) shl 16) or (clamp(row(5)) shl 8) or clamp(row(10))
        }
    }
}

/**
 * Renders a bitmap through a filter: set the bitmap and the filter, then render.
 */
open class ImageFilterRenderer(private var filter: ImageFilter? = null) {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    fun setFilter(filter: ImageFilter?) {
        this.filter = filter
    }

    /** The filtered copy of the bitmap, or null when no bitmap was set. */
    fun render(): Bitmap? {
        val source = bitmap ?: return null
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        filter?.let { f -> for (i in pixels.indices) pixels[i] = f.apply(pixels[i]) }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }
}
