package app.jobs

import app.content.model.ContentType
import app.transformation.video.ResultNotifier
import app.transformation.video.TransformationState
import app.transformation.video.VideoTransformationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * What the video transformation manager runs when it is made (kind 9): AI video generations that
 * were still running when the app last stopped start again in the foreground service.
 */
class StartupJob(
    private val kind: Int,
    private val owner: VideoTransformationManager,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = owner.savedContentRepository.observe(ContentType.VIDEO).first()
        for ((transformationId, state) in TransformationState.ofAiVideos(rows)) {
            if (state.isActive) ResultNotifier(owner, transformationId, 2).invoke(scope)
        }
    }
}
