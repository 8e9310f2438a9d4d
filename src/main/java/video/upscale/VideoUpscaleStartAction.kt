/*
 * Starts or reloads a video upscale for one saved content entry, chosen by type. Type 0 only runs
 * a reload on the repository's IO dispatcher. Any other type loads the entry, measures the video's
 * duration, derives a cost in ten-second chunks and hands a TransformationRequest to
 * TransformationLauncher. Both paths take the context and repository from the manager.
 */
package video.upscale

import android.media.MediaMetadataRetriever
import app.zenrono.ImageUtils
import gb0.LoggerHolder
import app.util3.TransformationLauncher
import oq.CoroutineDispatcher
import oq.CoroutineLauncher
import app.codec.AbstractDecoder
import app.content.model.ServiceType
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import app.loader.TransformationRequest
import app.contrast.work.ReloadLambda
import app.home.compose.SuspendEffect
import kotlinx.coroutines.CoroutineScope

class VideoUpscaleStartAction(
    private val type: Int,
    private val upscaleTransformationManager: UpscaleTransformationManager,
    private val contentId: String,
) : SuspendEffect {
    /** The form the home's retry builds: the manager, the saved entry's transformation id, no continuation, the type. */
    constructor(upscaleTransformationManager: UpscaleTransformationManager, contentId: String, continuation: Any?, type: Int) :
        this(type, upscaleTransformationManager, contentId)

    /**
     * The scope passed in is ignored; all work happens in the suspending run below.
     */
    override suspend fun run(scope: CoroutineScope) = run()

    suspend fun run() {
        val context = upscaleTransformationManager.context
        val savedContentRepository = upscaleTransformationManager.savedContentRepository
        if (type == 0) {
            // The repository's ioDispatcher is cast to the CoroutineDispatcher imported here. The
            // call suspends until the ReloadLambda keyed by contentId has finished on it.
            kotlinx.coroutines.withContext(
                savedContentRepository.ioDispatcher as CoroutineDispatcher,
                ReloadLambda(
                    kind = 1,
                    label = null,
                    service = savedContentRepository,
                    key = contentId
                )
            )
            Unit
        } else {
            val savedContentEntity = savedContentRepository.getById(contentId)
            // A missing entry ends the action after a log line, and nothing is launched.
            if (savedContentEntity == null) {
                LoggerHolder.logger.logInfo()
                return
            }
            val sourceUri = AbstractDecoder.sourceUri(savedContentEntity)
            var durationSeconds = 0
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(context, sourceUri)
                // METADATA_KEY_DURATION is in milliseconds and the division truncates, so 9,999 ms
                // becomes 9 s; a missing or non-numeric value gives 0.
                durationSeconds = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.div(1000)?.toInt() ?: 0
            } catch (e: Exception) {
                LoggerHolder.logger.logDebug()
            } finally {
                // release runs in finally, so the retriever is freed whether setDataSource or
                // extraction fails. A failure only logs and leaves the duration at 0.
                mediaMetadataRetriever.release()
            }
            // A zero duration is raised to 1, so the cost is at least one chunk. For example, 25 s
            // gives (25+9)/10 = 3, 10 s gives 1 and 11 s gives 2.
            val videoDurationSeconds =
                when {
                    durationSeconds < 1 -> 1
                    else -> durationSeconds
                }
            // One unit per started ten seconds of video
            val boostCost = (videoDurationSeconds + 9) / 10

            val format: String
            val fileSizeMb = ImageUtils.getFileSizeMb(context, sourceUri)
            format = String.format("%.2f", fileSizeMb)
            sourceUri.toString()
            LoggerHolder.logger.logWarn()

            // chunks takes the clamped cost, while videoDurationSeconds takes the unclamped value,
            // which stays 0 when reading failed. presetBoostCost comes from the entry.
            val request = TransformationRequest(
                serviceType = ServiceType.VIDEO_UPSCALE,
                image1Uri = sourceUri,
                presetBoostCost = savedContentEntity.presetBoostCost,
                chunks = boostCost,
                videoDurationSeconds = durationSeconds,
            )
            TransformationForegroundService.Companion.pendingStartRequests
            // The launch is keyed by contentId and also passes the entry's own id and the flag
            // true.
            TransformationLauncher.start(
                context,
                contentId,
                request,
                true,
                savedContentEntity.id
            )
        }
    }
}
