package detection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import org.opencv.android.Utils
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative

/** The 68 landmarks of the most prominent face in a photo. */
class FaceLandmarks(val points: List<PointF>)

/** Finds a face and its 68 landmarks with the native landmark engine, on [dispatcher]. */
class LandmarkDetector(private val context: Context, val dispatcher: CoroutineDispatcher) {
    private val engine by lazy {
        FaceLandmarksNative(File(context.filesDir, "face_detection.mnn").path, File(context.filesDir, "face_landmarks.mnn").path)
    }

    /** The first face's landmarks, or null when the photo shows none. */
    fun detect(bitmap: Bitmap): FaceLandmarks? {
        val mat = Mat()
        Utils.a(bitmap, mat, false)
        val boxes = IntArray(12)
        val landmarks = IntArray(FaceLandmarksNative.LANDMARK_COUNT * 3)
        val faces = try {
            engine.detectFaces(mat.nativeObj, boxes, landmarks)
        } finally {
            mat.i()
        }
        if (faces < 1) return null
        return FaceLandmarks(List(68) { PointF(landmarks[it * 2].toFloat(), landmarks[it * 2 + 1].toFloat()) })
    }
}
