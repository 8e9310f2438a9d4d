package geometry

import android.graphics.PointF

/** Puts a face landmark of one side in the place of its counterpart on the other side. */
object PointMirror {
    /** The point for landmark [target]: where its counterpart [paired] lies ([reference] names the same one). */
    @JvmStatic
    fun mirror(target: Int, paired: Int, reference: Int, points: List<PointF>, adjusted: List<PointF>): PointF =
        PointF(points[paired].x, points[paired].y)
}
