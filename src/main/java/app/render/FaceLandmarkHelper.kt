package app.render

import android.graphics.PointF
import app.common.AppUtils
import face.detect.PupilParam
import kotlin.math.sqrt
import ratio.FaceRatioCalculator
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative

class FaceLandmarkHelper(faceDetectionGpuHelper: FaceDetectionGpuHelper, faceRatioCalculator: FaceRatioCalculator) {
    var nativeEngine: FaceLandmarksNative? = null

    var initialized: Boolean = false

    val bboxBuffer = IntArray(4 * 3) // 4 ints per face (left, top, right, bottom), up to 3 faces
    val landmarkBuffer = IntArray(3 * FaceLandmarksNative.LANDMARK_COUNT) // landmark values for up to 3 faces

    companion object {
        // pupil centre is where the two eye diagonals cross; radius is the mean distance to the eye points
        fun computePupil(lands: Array<PointF>, indexes: IntArray, pupil: PupilParam) {
            val pts = ArrayList<Float>(indexes.size)
            val (m1, c1) = AppUtils.slopeInterceptOf(lands[indexes[0]], lands[indexes[1]])
            val (m2, c2) = AppUtils.slopeInterceptOf(lands[indexes[2]], lands[indexes[3]])
            // Example: y = x and y = -x + 10 cross at x = 10 / 2 = 5, y = 5. Equal slopes give a
            // float NaN or infinity, which toInt turns into 0 or an Int limit.
            val m = (c2 - c1) / (m1 - m2)
            val pt0 = PointF(m, m1 * m + c1)
            pupil.pupilX = pt0.x.toInt()
            pupil.pupilY = pt0.y.toInt()

            indexes.forEach {
                lands[it].run {
                    pts += sqrt((y - pt0.y) * (y - pt0.y) + (x - pt0.x) * (x - pt0.x))
                }
            }
            // Mean distance from the crossing to the four eye points, truncated toward zero.
            pupil.radius = pts.average().toInt()
        }
    }
}
