package detection

import android.content.Context
import android.graphics.Bitmap
import app.face.mnn.FaceLandmarkDetector
import app.face.mnn.FaceLandmarks
import app.workdb.FaceRatioCalculator
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import org.opencv.android.Utils
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative

/**
 * Finds faces and their 68 landmarks with the tree's detector (app.face.mnn.FaceLandmarkDetector)
 * over the native landmark engine, on [dispatcher].
 */
class LandmarkDetector(private val context: Context, val dispatcher: CoroutineDispatcher) {
    private val detector by lazy {
        FaceLandmarkDetector(FaceRatioCalculator()).apply {
            landmarker = FaceLandmarksNative(File(context.filesDir, "face_detection.mnn").path, File(context.filesDir, "face_landmarks.mnn").path)
        }
    }

    /** The landmarks of the face that takes the most of the photo (the detector orders them so), or null when it shows none. */
    internal fun detect(bitmap: Bitmap): FaceLandmarks? {
        val mat = Mat()
        Utils.a(bitmap, mat, false)
        val faces = Array(3) { facedata.FaceLandmarks() }
        val count = try {
            detector.detectFaces(mat, faces)
        } finally {
            mat.i()
        }
        if (count < 1) return null
        return FaceLandmarks(faces[0].points, bitmap.width, bitmap.height)
    }
}
