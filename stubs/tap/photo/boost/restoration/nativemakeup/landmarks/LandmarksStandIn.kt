// Stand-in for the native face-landmark engine (face detection + 68-point landmark models, absent
// here): the face is the bounding box of the skin-coloured pixels of the image, and the 68 points
// are an average face's layout (jaw, brows, nose, eyes, mouth) placed in that box.
package tap.photo.boost.restoration.nativemakeup.landmarks

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.StandInPixels

object LandmarksStandIn {
    fun create(): Long = 1L

    fun release(handle: Long) = Unit

    fun isGpu(handle: Long): Boolean = false

    /** Writes one face (left, top, right, bottom) and its 68 x, y pairs; 0 when no skin is seen. */
    fun detectAndLandmark(image: Long, predictions: IntArray, landmarks: IntArray): Int {
        val mat = Mat.at(image)
        var left = mat.cols; var top = mat.rows; var right = -1; var bottom = -1; var count = 0
        for (y in 0 until mat.rows) for (x in 0 until mat.cols) {
            val p = mat.pixels[y * mat.cols + x]
            val r = StandInPixels.r(p); val g = StandInPixels.g(p); val b = StandInPixels.b(p)
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15) {
                count++
                if (x < left) left = x; if (x > right) right = x; if (y < top) top = y; if (y > bottom) bottom = y
            }
        }
        if (count < 64) return 0
        predictions[0] = left; predictions[1] = top; predictions[2] = right; predictions[3] = bottom
        val w = (right - left).toFloat(); val h = (bottom - top).toFloat()
        layout().forEachIndexed { i, (u, v) ->
            landmarks[i * 2] = (left + u * w).toInt()
            landmarks[i * 2 + 1] = (top + v * h).toInt()
        }
        return 1
    }

    /** The 68 points of an average face in its box (0..1 each way). */
    private fun layout(): List<Pair<Float, Float>> {
        val points = ArrayList<Pair<Float, Float>>(68)
        for (i in 0..16) { val t = PI * i / 16; points += (0.5f - 0.5f * cos(t).toFloat()) to (0.35f + 0.6f * sin(t).toFloat()) }
        for (i in 0..4) points += (0.15f + 0.075f * i) to 0.30f
        for (i in 0..4) points += (0.55f + 0.075f * i) to 0.30f
        for (i in 0..3) points += 0.5f to (0.38f + 0.065f * i)
        for (i in 0..4) points += (0.42f + 0.04f * i) to 0.62f
        for (cx in listOf(0.32f, 0.68f)) {
            points += (cx - 0.07f) to 0.42f; points += (cx - 0.03f) to 0.40f; points += (cx + 0.03f) to 0.40f
            points += (cx + 0.07f) to 0.42f; points += (cx + 0.03f) to 0.44f; points += (cx - 0.03f) to 0.44f
        }
        for (i in 0..11) { val t = 2 * PI * i / 12; points += (0.5f - 0.15f * cos(t).toFloat()) to (0.75f - 0.04f * sin(t).toFloat()) }
        for (i in 0..7) { val t = 2 * PI * i / 8; points += (0.5f - 0.1f * cos(t).toFloat()) to (0.75f - 0.02f * sin(t).toFloat()) }
        return points
    }
}
