package app.face.mnn

import android.graphics.Bitmap
import android.graphics.PointF
import detection.LandmarkDetector
import kotlinx.coroutines.withContext

/** Finds the faces of a photo and their 68 landmarks (what the face aligner measures the eyes with). */
class FaceDetectionManager(private val landmarkDetector: LandmarkDetector) {
    class Face(val points: Array<PointF>)

    class Result(val face: Face)

    suspend fun processBitmap(bitmap: Bitmap): List<Result> = withContext(landmarkDetector.dispatcher) {
        landmarkDetector.detect(bitmap)?.let { listOf(Result(Face(it.points.toTypedArray()))) } ?: emptyList()
    }
}
