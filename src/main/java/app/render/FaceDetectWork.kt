/*
 * Converts the bitmap to a Mat, runs FaceLandmarkTask on Dispatchers.IO and completes the
 * session's result with the detected faces, returning what complete reports.
 */
package app.render

import android.graphics.Bitmap
import detection.FaceDetectionSession
import imaging.MatConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceDetectWork(private val bitmap: Bitmap, private val session: FaceDetectionSession) {
    suspend fun run(): Boolean {
        val mat = MatConverter.fromBitmap(bitmap)
        val detection = session
        return detection.result.complete(withContext(Dispatchers.IO) {
            FaceLandmarkTask(mat, detection).run()
        })
    }
}
