/*
 * Runs the engine's applyAllTools on the Mat's native object with a single face result, on the IO
 * dispatcher, but skips the call when imageMat.f() returns true. Any exception is caught and not
 * rethrown, so the caller carries on as if the call succeeded.
 */
package app.makeup.process

import timber.log.Timber as ObjectHolder
import engine.EngineHolder
import face.detect.FaceDetectionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.opencv.core.Mat

suspend fun applyFaceResult(
    imageMat: Mat,
    faceDetectionResult: FaceDetectionResult
) {
    withContext(Dispatchers.IO) {
        try {
            if (!imageMat.f()) {
                EngineHolder.engine().applyAllTools(imageMat.nativeObj, arrayOf(faceDetectionResult))
            }
        } catch (e: Exception) {
            Logger.instance.javaClass
            ObjectHolder.broadcastReset()
        }
    }
}
