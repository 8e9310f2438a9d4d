package app.coroutines2

import app.transformation.video.VideoTransformationManager
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * What the video transformation manager does after an event of a transformation ([kind] 4: it
 * failed with [value], 5: it reported a status): a failed one no longer waits for a result
 * notification; both are logged.
 */
class ContinuationBlock(
    private val owner: VideoTransformationManager,
    private val transformationId: String,
    private val value: Any?,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 4) {
            owner.transformationNotificationManager.pending.remove(transformationId)
            AppLogger.logException(value)
        } else {
            AppLogger.logInfo(transformationId, value)
        }
    }
}
