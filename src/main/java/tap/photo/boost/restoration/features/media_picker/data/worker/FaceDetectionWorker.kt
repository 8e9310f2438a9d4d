/*
 * Runs as a background job that loads the unchecked media records, runs the face detector on each
 * file's content URI in batches sized by the performance setting, and writes the updated records
 * back after each batch. A record is flagged as having a valid face only when the detector returns
 * SUCCESS_FACE_OK. Any exception ends the job with failure, but batches already written stay
 * stored.
 */
package tap.photo.boost.restoration.features.media_picker.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import `as`.q0_2
import database.MediaFileDao
import facedetection.FaceDetectionStatus
import facedetection.MnnFaceDetector
import kotlinx.coroutines.withContext
import logging.AppLog
import performance.FaceDetectionByPerformance

class FaceDetectionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mediaFileDao: MediaFileDao,
    private val mnnFaceDetector: MnnFaceDetector,
    private val faceDetectionByPerformance: FaceDetectionByPerformance
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {

        try {
            val mediaFiles = mediaFileDao.getAllUnchecked()
            AppLog.logger.debug()

            // With nothing to check, the job succeeds without calling the detector.
            if (mediaFiles.isEmpty()) {
                return Result.success()
            }
            // Files are checked in batches; each checked batch is stored before the next one starts
            val batchSize = faceDetectionByPerformance.batchSize()
            // For example, 10 files with a batch size of 4 give batches of 4, 4 and 2. A size of
            // zero or less makes chunked throw, and the catch below turns that into failure.
            mediaFiles
                .chunked(batchSize)
                .forEach { files ->
                    AppLog.logger.debug()
                    files.map {
                        val faceStatus = withContext(q0_2.a) {
                            mnnFaceDetector.checkFaceSize(android.net.Uri.parse(it.contentUri), true)
                        }
                        // Any other status stores hasValidFace as false, and isFaceChecked is set
                        // to true in every case.
                        it.copy(hasValidFace = faceStatus == FaceDetectionStatus.SUCCESS_FACE_OK, isFaceChecked = true)
                    }.also { mediaList ->
                        AppLog.logger.debug()
                        mediaFileDao.updateAll(mediaList)
                    }

                }

            return Result.success()
        } catch (e: Exception) {
            AppLog.logger.error()
            return Result.failure()
        }
    }
}
