package faces

import android.graphics.PointF
import kotlin.math.abs

/** The face regions the beauty tools work in, from the 68 face landmarks. */
object FacePolygons {
    /**
     * The region under the eye whose landmarks stand at 42..47 (inner corner 42, outer corner 45,
     * lower lid 46, 47): the lower lid and a crescent below it, as deep as about half the eye's width.
     */
    @JvmStatic
    fun polygonOf(points: List<PointF>): List<PointF> {
        val inner = points[42]
        val outer = points[45]
        val lowerOuter = points[46]
        val lowerInner = points[47]
        val depth = abs(outer.x - inner.x) * 0.45f
        fun PointF.below(by: Float) = PointF(x, y + by)
        return listOf(
            inner, lowerInner, lowerOuter, outer,
            outer.below(depth * 0.8f), lowerOuter.below(depth * 1.4f), lowerInner.below(depth * 1.4f), inner.below(depth * 0.8f),
        )
    }
}
