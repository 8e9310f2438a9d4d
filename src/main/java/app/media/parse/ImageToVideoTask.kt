package app.media.parse

import android.net.Uri
import app.contrast.save.Complete
import app.contrast.save.StartLoading
import app.transformation.video.VideoTransformationManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The developer option "mock transformation" for an AI video: no server call; after the set
 * seconds the photo itself comes back as the result, through the manager's result handling.
 */
class ImageToVideoTask(
    private val durationSeconds: Int,
    private val owner: VideoTransformationManager,
    private val imageUri: Uri,
    private val transformationId: String,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.handleResult(transformationId, StartLoading(durationSeconds * 1000, transformationId, imageUri.toString(), null))
        delay(durationSeconds * 1000L)
        val file = File(imageUri.path.orEmpty())
        owner.handleResult(transformationId, Complete("ai-video", transformationId, file, null, file, listOf(file), null, transformationId))
    }
}
