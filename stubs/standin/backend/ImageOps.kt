// Stands in for the image work of the app's transformation back end (enhance/restore, colorize,
// AI avatars and images): plain, real pixel operations on the uploaded picture.
package standin.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

object ImageOps {

    fun decode(bytes: ByteArray): BufferedImage? =
        runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()?.let(::toRgb)

    fun encode(image: BufferedImage, format: String): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(image, format, out)
        return out.toByteArray()
    }

    private fun toRgb(src: BufferedImage): BufferedImage {
        if (src.type == BufferedImage.TYPE_INT_RGB) return src
        val rgb = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_RGB)
        val g = rgb.createGraphics()
        g.drawImage(src, 0, 0, java.awt.Color.WHITE, null)
        g.dispose()
        return rgb
    }

    private inline fun map(src: BufferedImage, f: (x: Int, y: Int, r: Int, g: Int, b: Int) -> Int): BufferedImage {
        val out = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until src.height) for (x in 0 until src.width) {
            val p = src.getRGB(x, y)
            out.setRGB(x, y, f(x, y, (p shr 16) and 255, (p shr 8) and 255, p and 255))
        }
        return out
    }

    private fun clamp(v: Int) = min(255, max(0, v))
    private fun rgb(r: Int, g: Int, b: Int) = (clamp(r) shl 16) or (clamp(g) shl 8) or clamp(b)
    fun luma(p: Int) = (((p shr 16) and 255) * 299 + ((p shr 8) and 255) * 587 + (p and 255) * 114) / 1000

    /** Bilinear resize. */
    fun resize(src: BufferedImage, w: Int, h: Int): BufferedImage {
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) {
            val fy = max(0.0, (y + 0.5) * src.height / h - 0.5)
            val y0 = min(fy.toInt(), src.height - 1); val y1 = min(y0 + 1, src.height - 1); val dy = fy - y0
            for (x in 0 until w) {
                val fx = max(0.0, (x + 0.5) * src.width / w - 0.5)
                val x0 = min(fx.toInt(), src.width - 1); val x1 = min(x0 + 1, src.width - 1); val dx = fx - x0
                val a = src.getRGB(x0, y0); val b = src.getRGB(x1, y0); val c = src.getRGB(x0, y1); val d = src.getRGB(x1, y1)
                fun ch(s: Int): Int {
                    val top = ((a shr s) and 255) * (1 - dx) + ((b shr s) and 255) * dx
                    val bottom = ((c shr s) and 255) * (1 - dx) + ((d shr s) and 255) * dx
                    return (top * (1 - dy) + bottom * dy).roundToInt()
                }
                out.setRGB(x, y, rgb(ch(16), ch(8), ch(0)))
            }
        }
        return out
    }

    /** Box blur with the given radius (separable, running sums). */
    fun blur(src: BufferedImage, radius: Int): BufferedImage {
        if (radius <= 0) return src
        val w = src.width; val h = src.height
        val px = src.getRGB(0, 0, w, h, null, 0, w)
        val tmp = IntArray(w * h)
        fun pass(from: IntArray, to: IntArray, len: Int, lines: Int, at: (line: Int, i: Int) -> Int) {
            for (line in 0 until lines) {
                var r = 0; var g = 0; var b = 0
                val window = ArrayDeque<Int>()
                for (i in -radius until len + radius) {
                    val idx = at(line, i.coerceIn(0, len - 1))
                    val p = from[idx]; r += (p shr 16) and 255; g += (p shr 8) and 255; b += p and 255
                    window.addLast(p)
                    if (window.size > 2 * radius + 1) {
                        val q = window.removeFirst(); r -= (q shr 16) and 255; g -= (q shr 8) and 255; b -= q and 255
                    }
                    val centre = i - radius
                    if (centre >= 0) { val n = window.size; to[at(line, centre)] = rgb(r / n, g / n, b / n) }
                }
            }
        }
        pass(px, tmp, w, h) { line, i -> line * w + i }
        pass(tmp, px, h, w) { line, i -> i * w + line }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        out.setRGB(0, 0, w, h, px, 0, w)
        return out
    }

    /** Unsharp mask: adds back the difference to a 1-pixel blur, scaled by amount. */
    fun sharpen(src: BufferedImage, amount: Double = 1.0): BufferedImage {
        val soft = blur(src, 1)
        return map(src) { x, y, r, g, b ->
            val s = soft.getRGB(x, y)
            rgb(
                r + ((r - ((s shr 16) and 255)) * amount).roundToInt(),
                g + ((g - ((s shr 8) and 255)) * amount).roundToInt(),
                b + ((b - (s and 255)) * amount).roundToInt(),
            )
        }
    }

    /** Lifts dark tones with a gamma below one. */
    fun brighten(src: BufferedImage, gamma: Double = 0.7): BufferedImage {
        val table = IntArray(256) { (255.0 * (it / 255.0).pow(gamma)).roundToInt() }
        return map(src) { _, _, r, g, b -> rgb(table[r], table[g], table[b]) }
    }

    /** Keeps the centre sharp and blurs towards the edges; strength 0..1. */
    fun bokeh(src: BufferedImage, strength: Double): BufferedImage {
        val radius = max(1, (min(src.width, src.height) * 0.02 * strength.coerceIn(0.0, 1.0) + 1).toInt())
        val soft = blur(src, radius)
        val cx = src.width / 2.0; val cy = src.height / 2.0
        val maxD = sqrt(cx * cx + cy * cy)
        return map(src) { x, y, r, g, b ->
            val t = ((sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxD - 0.35) / 0.4).coerceIn(0.0, 1.0)
            val s = soft.getRGB(x, y)
            rgb(
                (r * (1 - t) + ((s shr 16) and 255) * t).roundToInt(),
                (g * (1 - t) + ((s shr 8) and 255) * t).roundToInt(),
                (b * (1 - t) + (s and 255) * t).roundToInt(),
            )
        }
    }

    /**
     * Colorize: maps each pixel's brightness onto a warm/cool tint ramp (cool shadows, warm skin
     * mid-tones, light highlights), mixed with the original colour by how grey the pixel is.
     */
    fun colorize(src: BufferedImage): BufferedImage = map(src) { _, _, r, g, b ->
        val l = (r * 299 + g * 587 + b * 114) / 1000
        val grey = 1.0 - (max(r, max(g, b)) - min(r, min(g, b))) / 255.0
        val t = l / 255.0
        val tr = (40 + 215 * t.pow(0.8)); val tg = (45 + 190 * t); val tb = (70 + 160 * t.pow(1.3))
        rgb(
            (r * (1 - grey) + tr * grey).roundToInt(),
            (g * (1 - grey) + tg * grey).roundToInt(),
            (b * (1 - grey) + tb * grey).roundToInt(),
        )
    }

    /**
     * Restyle for AI avatars/images: posterizes to a few tone levels and rotates the colours by a
     * hue shift taken from the style key (the preset or prompt), so each style looks different.
     */
    fun restyle(src: BufferedImage, styleKey: String): BufferedImage {
        val h = abs(styleKey.hashCode())
        val shift = (h % 360) / 360f
        val levels = 4 + h % 3
        val step = 255 / (levels - 1)
        val hsb = FloatArray(3)
        return map(src) { _, _, r, g, b ->
            java.awt.Color.RGBtoHSB(r, g, b, hsb)
            val p = java.awt.Color.HSBtoRGB((hsb[0] + shift) % 1f, min(1f, hsb[1] * 1.3f + 0.1f), hsb[2])
            fun q(v: Int) = ((v + step / 2) / step) * step
            rgb(q((p shr 16) and 255), q((p shr 8) and 255), q(p and 255))
        }
    }

    /** Places images side by side at the height of the first. */
    fun sideBySide(images: List<BufferedImage>): BufferedImage {
        val h = images.first().height
        val scaled = images.map { if (it.height == h) it else resize(it, max(1, it.width * h / it.height), h) }
        val out = BufferedImage(scaled.sumOf { it.width }, h, BufferedImage.TYPE_INT_RGB)
        val g = out.createGraphics()
        var x = 0
        for (img in scaled) { g.drawImage(img, x, 0, null); x += img.width }
        g.dispose()
        return out
    }

    /** A 2x2 grid of the four images, each scaled to half size. */
    fun grid(images: List<BufferedImage>): BufferedImage {
        val w = images.first().width; val h = images.first().height
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = out.createGraphics()
        images.take(4).forEachIndexed { i, img ->
            g.drawImage(resize(img, max(1, w / 2), max(1, h / 2)), (i % 2) * (w / 2), (i / 2) * (h / 2), null)
        }
        g.dispose()
        return out
    }

    /** A solid placeholder whose colour comes from the name, for CDN assets that can't be had. */
    fun placeholder(name: String, w: Int = 256, h: Int = 256): BufferedImage {
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val c = java.awt.Color.HSBtoRGB((abs(name.hashCode()) % 360) / 360f, 0.45f, 0.75f)
        val g = out.createGraphics()
        g.color = java.awt.Color(c)
        g.fillRect(0, 0, w, h)
        g.dispose()
        return out
    }
}
