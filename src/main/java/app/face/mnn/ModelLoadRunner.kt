/*
 * Creates the MNN network and its sessions for a MnnFaceDetector once, under the detector's mutex.
 * It loads the native library, builds the network from the model file, reads the input size
 * through the first session and puts each created session into the detector's pool. Thrown
 * exceptions are logged, and the pool keeps whatever sessions were made before the failure.
 */
package app.face.mnn

import android.content.Context
import app.nativelib.loadNativeLibrary
import kotlinx.coroutines.sync.withLock
import tap.photo.boost.restoration.nativemakeup.Mnn
import logging.LoggerHolder

private const val MNN_FORWARD_CPU = 0
private const val MNN_THREAD_COUNT = 1

internal object ModelLoadRunner {

    internal suspend fun load(owner: MnnFaceDetector) {
        owner.mutex.withLock {
            // Callers that waited on the lock while another load succeeded return without creating
            // more sessions.
            if (owner.netHandle != 0L) return
            try {
                if (!loadEngineLibrary(owner.context)) return

                owner.netHandle = Mnn.nativeCreateNetFromFile(owner.ensureModelFile())
                val baseSession = Mnn.nativeCreateSession(owner.netHandle, MNN_FORWARD_CPU, MNN_THREAD_COUNT, null, null)
                if (baseSession != 0L) {
                    owner.readInputSize(baseSession)
                    owner.detectorScope.send(baseSession)
                }
                // Adds sessionCount() - 1 more sessions, so the pool holds at most sessionCount();
                // sessions whose handle is 0 are skipped.
                repeat(owner.faceDetectionByPerformance.sessionCount() - 1) {
                    val session = Mnn.nativeCreateSession(owner.netHandle, MNN_FORWARD_CPU, MNN_THREAD_COUNT, null, null)
                    if (session != 0L) {
                        owner.detectorScope.send(session)
                    }
                }
            } catch (e: Exception) {
                // Reports the failed engine load to the app log.
                LoggerHolder.logger.logError(e)
            }
        }
    }

    // Loads the native MNN engine library; false when it cannot be loaded.
    private fun loadEngineLibrary(context: Context): Boolean {
        return try {
            loadNativeLibrary(context)
        } catch (e: Exception) {
            false
        }
    }
}
