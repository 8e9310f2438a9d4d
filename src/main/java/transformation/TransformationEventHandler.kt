/*
 * Routes each result event to the video manager or the image manager, chosen by isOutputVideo. A
 * Complete or Error event then cancels the transformation through the service's companion.
 */
package transformation

import kotlinx.coroutines.flow.FlowCollector
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import app.contrast.save.Complete
import app.contrast.save.Error
import app.contrast.save.ResultEvent

internal class TransformationEventHandler(
    private val isOutputVideo: Boolean,
    private val service: TransformationForegroundService,
    private val transformationId: String,
) : FlowCollector<ResultEvent> {

    override suspend fun emit(value: ResultEvent) {
        if (isOutputVideo) {
            service.videoTransformationManager.handleResult(transformationId, value)
        } else {
            service.transformationManager.onTransformationResult(transformationId, value)
        }
        // Only Complete and Error are terminal; other events pass to the manager without
        // cancelling. Cancelling after the manager call ensures the manager has already received
        // the final event.
        if (value is Complete || value is Error) {
            with(TransformationForegroundService) { service.cancelTransformation(transformationId) }
        }
    }
}
