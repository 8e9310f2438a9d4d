/*
 * Builds FaceDetectionWorker for WorkManager and passes it the DAO, the face detector and the
 * performance config, which the worker takes as constructor arguments. For any other class name it
 * returns null, which lets WorkManager fall back to its default reflection-based creation.
 */
package app.facedetection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.face.mnn.MnnFaceDetector
import app.media.MediaFileDao
import app.performance.PerformanceConfig
import tap.photo.boost.restoration.features.media_picker.data.worker.FaceDetectionWorker

class FaceDetectionWorkerFactory(
    private val mediaFileDao: MediaFileDao,
    private val mnnFaceDetector: MnnFaceDetector,
    private val faceDetectionByPerformance: PerformanceConfig
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The name is taken from the worker class itself, so the check still matches if that class
        // is renamed or moved.
        if (workerClassName == FaceDetectionWorker::class.java.name) {
            return FaceDetectionWorker(
                appContext, workerParameters, mediaFileDao, mnnFaceDetector, faceDetectionByPerformance
            )
        }
        return null
    }
}
