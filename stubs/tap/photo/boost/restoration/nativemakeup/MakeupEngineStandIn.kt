// Stand-in for the native makeup engine (MakeupEngine's natives: face smooth and sharpen, eye scale,
// face and chin slimming, teeth whitening over the faces' 68 landmarks), absent here. It works on the
// Mat stand-in's pixels: smoothing and sharpening inside each face box (skin pixels only for smoothing),
// eyes enlarged by a bulge warp around each eye's centre, the jaw and chin moved inwards by local
// translation warps, the inner mouth lifted through the whitening curve of the engine's template image.
package tap.photo.boost.restoration.nativemakeup

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.StandInPixels as P

object MakeupEngineStandIn {
    private class Face(val left: Int, val top: Int, val right: Int, val bottom: Int, val points: FloatArray) {
        fun x(i: Int) = points[i * 2]
        fun y(i: Int) = points[i * 2 + 1]
        val width get() = (right - left).coerceAtLeast(1)
        val height get() = (bottom - top).coerceAtLeast(1)
    }

    private class Engine {
        @Volatile var faces: List<Face> = emptyList()
        /** Whitened value of each of the 256 levels, from the teeth template. */
        @Volatile var whitenCurve: IntArray = IntArray(256) { minOf(255, it + 40) }
    }

    private val engines = ConcurrentHashMap<Long, Engine>()
    private val next = AtomicLong(1)

    private fun engine(handle: Long) = engines[handle] ?: throw IllegalStateException("No makeup engine $handle")

    @JvmStatic
    fun create(): Long = next.getAndIncrement().also { engines[it] = Engine() }

    /** The faces the next calls work on: per face 592 bytes (box, 68 points, two pupils). */
    @JvmStatic
    fun initialize(handle: Long, landmarks: ByteArray, faceCount: Int) {
        val buffer = ByteBuffer.wrap(landmarks).order(ByteOrder.LITTLE_ENDIAN)
        engine(handle).faces = List(faceCount) { index ->
            buffer.position(index * 592)
            Face(buffer.int, buffer.int, buffer.int, buffer.int, FloatArray(136) { buffer.float })
        }
    }

    /** The smoothing and sharpening templates: this stand-in finds its masks on each call. */
    @JvmStatic
    fun template(handle: Long, image: Long) {
        engine(handle)
        Mat.at(image)
    }

    /** Reads the whitening curve from the template image: level i becomes the brightness at i/256 of its width. */
    @JvmStatic
    fun teethTemplate(handle: Long, template: Long) {
        val mat = Mat.at(template)
        if (mat.cols == 0) return
        engine(handle).whitenCurve = IntArray(256) { level ->
            val p = mat.pixels[level * mat.cols / 256]
            (P.r(p) + P.g(p) + P.b(p)) / 3
        }
    }

    @JvmStatic
    fun faceSmooth(handle: Long, image: Long, intensity: Float) {
        val mat = Mat.at(image)
        for (face in engine(handle).faces) region(mat, face) { pixels, w, h ->
            val blurred = P.boxBlur(pixels, w, h, maxOf(1, face.width / 40))
            IntArray(pixels.size) { i ->
                val p = pixels[i]
                val r = P.r(p); val g = P.g(p); val b = P.b(p)
                val skin = r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15
                if (skin) P.mix(p, blurred[i], 0.8f * intensity.coerceIn(0f, 1f)) else p
            }
        }
    }

    @JvmStatic
    fun faceSharpen(handle: Long, image: Long, intensity: Float) {
        val mat = Mat.at(image)
        for (face in engine(handle).faces) region(mat, face) { pixels, w, h -> P.sharpen(pixels, w, h, 2f * intensity) }
    }

    /** Each eye (points 36-41, 42-47) magnified around its centre, most at the centre, none at the edge. */
    @JvmStatic
    fun eyeScale(handle: Long, image: Long, scale: Float) {
        val mat = Mat.at(image)
        for (face in engine(handle).faces) for (first in listOf(36, 42)) {
            val cx = (first until first + 6).map { face.x(it) }.average().toFloat()
            val cy = (first until first + 6).map { face.y(it) }.average().toFloat()
            val eyeWidth = face.x(first + 3) - face.x(first)
            val radius = maxOf(3f, 1.3f * eyeWidth)
            val strength = 0.3f * scale
            warp(mat, cx, cy, radius) { x, y ->
                val dx = x - cx; val dy = y - cy
                val d2 = (dx * dx + dy * dy) / (radius * radius)
                val k = 1f - strength * (1f - d2)
                floatArrayOf(cx + dx * k, cy + dy * k)
            }
        }
    }

    /** The jaw's sides (points 3-7 and 9-13) moved towards the nose's line. */
    @JvmStatic
    fun slimWidth(handle: Long, image: Long, strength: Float) {
        val mat = Mat.at(image)
        for (face in engine(handle).faces) {
            val centre = face.x(30)
            for (i in (3..7) + (9..13)) {
                move(mat, face.x(i), face.y(i), (centre - face.x(i)) * 0.15f * strength, 0f, face.width * 0.22f)
            }
        }
    }

    /** The chin (point 8) moved up towards the mouth. */
    @JvmStatic
    fun slimChin(handle: Long, image: Long, strength: Float) {
        val mat = Mat.at(image)
        for (face in engine(handle).faces) {
            move(mat, face.x(8), face.y(8), 0f, (face.y(57) - face.y(8)) * 0.5f * strength, face.width * 0.25f)
        }
    }

    /** The pixels inside the inner lips (points 60-67), and the outer lips' middle band, through the whitening curve. */
    @JvmStatic
    fun teethWhiten(handle: Long, image: Long, amount: Float) {
        val mat = Mat.at(image)
        val engine = engine(handle)
        for (face in engine.faces) {
            val xs = (48..59).map { face.x(it) }; val ys = (60..67).map { face.y(it) }
            val left = xs.min().toInt(); val right = xs.max().toInt()
            val cy = ys.average().toFloat()
            val halfHeight = maxOf(2f, (ys.max() - ys.min()) / 2f + face.height * 0.02f)
            val cx = (left + right) / 2f; val halfWidth = maxOf(2f, (right - left) / 2f * 0.8f)
            for (y in (cy - halfHeight).toInt()..(cy + halfHeight).toInt()) for (x in (cx - halfWidth).toInt()..(cx + halfWidth).toInt()) {
                if (x !in 0 until mat.cols || y !in 0 until mat.rows) continue
                val ex = (x - cx) / halfWidth; val ey = (y - cy) / halfHeight
                if (ex * ex + ey * ey > 1f) continue
                val i = y * mat.cols + x
                val p = mat.pixels[i]
                val curve = engine.whitenCurve
                val lifted = P.argb(p ushr 24, curve[P.r(p)], curve[P.g(p)], curve[minOf(255, P.b(p) + 20)])
                mat.pixels[i] = P.mix(p, lifted, amount.coerceIn(0f, 1f))
            }
        }
    }

    /** Runs [block] on the face box (grown by a tenth) and writes its pixels back. */
    private fun region(mat: Mat, face: Face, block: (IntArray, Int, Int) -> IntArray) {
        val grow = face.width / 10
        val left = (face.left - grow).coerceIn(0, mat.cols); val right = (face.right + grow).coerceIn(0, mat.cols)
        val top = (face.top - grow).coerceIn(0, mat.rows); val bottom = (face.bottom + grow).coerceIn(0, mat.rows)
        val w = right - left; val h = bottom - top
        if (w <= 0 || h <= 0) return
        val pixels = IntArray(w * h) { mat.pixels[(top + it / w) * mat.cols + left + it % w] }
        val out = block(pixels, w, h)
        for (i in out.indices) mat.pixels[(top + i / w) * mat.cols + left + i % w] = out[i]
    }

    /** Local translation warp: the point (px, py) moves by (mx, my), the pixels within [radius] follow, smoothly less towards the edge. */
    private fun move(mat: Mat, px: Float, py: Float, mx: Float, my: Float, radius: Float) {
        if (mx == 0f && my == 0f) return
        val r2 = radius * radius
        warp(mat, px, py, radius) { x, y ->
            val k = 1f - ((x - px) * (x - px) + (y - py) * (y - py)) / r2
            floatArrayOf(x - k * k * mx, y - k * k * my)
        }
    }

    /** Every pixel within [radius] of (cx, cy) takes the colour found at source(x, y) (bilinear). */
    private fun warp(mat: Mat, cx: Float, cy: Float, radius: Float, source: (Float, Float) -> FloatArray) {
        val original = mat.pixels.copyOf()
        val w = mat.cols; val h = mat.rows
        for (y in maxOf(0, (cy - radius).toInt())..minOf(h - 1, (cy + radius).toInt())) {
            for (x in maxOf(0, (cx - radius).toInt())..minOf(w - 1, (cx + radius).toInt())) {
                val dx = x - cx; val dy = y - cy
                if (sqrt(dx * dx + dy * dy) >= radius) continue
                val (sx, sy) = source(x.toFloat(), y.toFloat()).let { it[0].coerceIn(0f, w - 1f) to it[1].coerceIn(0f, h - 1f) }
                val x0 = sx.toInt(); val y0 = sy.toInt()
                val x1 = minOf(w - 1, x0 + 1); val y1 = minOf(h - 1, y0 + 1)
                val fx = sx - x0; val fy = sy - y0
                val top = P.mix(original[y0 * w + x0], original[y0 * w + x1], fx)
                val bottom = P.mix(original[y1 * w + x0], original[y1 * w + x1], fx)
                mat.pixels[y * w + x] = P.mix(top, bottom, fy)
            }
        }
    }
}
