/*
 * Feeds one transformation's result events into a TransformationEventHandler. The handler routes
 * each event to the video or image manager and cancels the transformation on Complete or Error.
 * collect suspends for as long as the uploader's flow keeps emitting.
 */
package transformation

import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import app.contrast.save.TransformationUploader

internal class TransformationEventCollector(
    private val service: TransformationForegroundService,
    private val transformationId: String,
    private val repository: TransformationUploader,
    private val isOutputVideo: Boolean,
) {

    suspend fun collect() {
        val activeTransformations = service.activeTransformations
        repository.coroutineScope.collect(
            TransformationEventHandler(isOutputVideo, service, transformationId)
        )
    }
}
