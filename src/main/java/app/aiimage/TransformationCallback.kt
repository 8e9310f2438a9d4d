package app.aiimage

import app.transform.TransformationManager
import kotlinx.coroutines.CoroutineScope

/**
 * What the transformation manager does after an image transformation's event ([kind] 23: it
 * completed, 24: it failed, 25: its input was prepared): it keeps which transformations still wait
 * for their result in the notification manager's pending map.
 */
class TransformationCallback(
    private val manager: TransformationManager,
    private val transformationId: String,
    private val event: Any?,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(manager: TransformationManager, transformationId: String, continuation: Any?, kind: Int) :
        this(manager, transformationId, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val pending = manager.transformationNotificationManager.pending
        when (kind) {
            25 -> pending[transformationId] = true
            else -> pending.remove(transformationId)
        }
    }
}
