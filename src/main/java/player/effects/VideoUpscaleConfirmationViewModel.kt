/*
 * Reads a video Uri and a start and end position from arguments, and construction fails if any is
 * missing. startUpscale returns early through onSuccess when a transformation is already active.
 * Otherwise it derives a credit count from the clip length, builds a video-upscale request and
 * starts TransformationForegroundService under a random task id. After a start it calls
 * onLimitReached.
 */
package player.effects

import androidx.lifecycle.ViewModel
import app.loader.TransformationRequest
import app.work.ArgumentsHelper
import app.work.getLong
import app.content.model.ServiceType
import mediasize.getFileSizeInMb
import app.util.shared.TaggedHolder
import arguments.VideoUpscaleConfirmationArgumentsViewModel
import logging.LoggerHolder
import app.usage.MivoViaUsageManager as PhotoMultiHandler
import premium2.PremiumStatus
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import video.upscale.UpscaleTransformationManager
import java.util.UUID

class VideoUpscaleConfirmationViewModel(argumentsViewModel: VideoUpscaleConfirmationArgumentsViewModel, val premiumHandler: PremiumStatus, val videoUpscaleUsageManager: PhotoMultiHandler, val videoUpscaleTransformationManager: UpscaleTransformationManager, val videoUpscaleDirections: TaggedHolder) : ViewModel() {
    val videoUri = ArgumentsHelper.getUri(argumentsViewModel, "videoUri") ?: throw IllegalArgumentException("VideoUpscaleConfirmationArgumentsViewModel videoUri should not be null")
    val startPositionMs = ArgumentsHelper.getLong(argumentsViewModel, "startPositionMs") ?: throw IllegalArgumentException("VideoUpscaleConfirmationArgumentsViewModel startPositionMs should not be null")
    val endPositionMs = ArgumentsHelper.getLong(argumentsViewModel, "endPositionMs") ?: throw IllegalArgumentException("VideoUpscaleConfirmationArgumentsViewModel endPositionMs should not be null")
    /**
     * Integer division truncates, so a span of 9500 ms gives 9 seconds and a negative span gives a
     * negative result.
     */
    fun durationSeconds(): Int = ((endPositionMs - startPositionMs) / 1000).toInt()
    fun startUpscale(onLimitReached: () -> Unit, onSuccess: () -> Unit, cost: Int) {
        val context = videoUpscaleTransformationManager.context
        if (videoUpscaleTransformationManager.countActiveTransformations() >= 1) { onSuccess(); return }
        val durationSeconds = durationSeconds()
        // Spans under one second, negative ones included, are billed as one second. With the
        // ceiling below, 1 s gives 1 credit, 10 s gives 1 and 25 s gives 3.
        val effectiveSeconds = if (durationSeconds < 1) 1 else durationSeconds
        // One credit for every started ten seconds of video
        val credits = (effectiveSeconds + 9) / 10
        var taskId: String? = null
        // The count is read a second time. After the early return it is below 1 unless a
        // transformation started in between.
        if (1 <= videoUpscaleTransformationManager.countActiveTransformations()) {
            LoggerHolder.logger.warn()
        } else {
            taskId = UUID.randomUUID().toString()
            String.format("%.2f", getFileSizeInMb(context, videoUri))
            videoUri.toString()
            LoggerHolder.logger.info()
            // The chunk count uses the clamped seconds, while videoDurationSeconds takes the raw
            // value. A zero-length clip therefore reports 0 seconds but 1 chunk.
            val request = TransformationRequest(
                serviceType = ServiceType.VIDEO_UPSCALE,
                image1Uri = videoUri,
                presetBoostCost = cost,
                chunks = credits,
                videoDurationSeconds = durationSeconds
            )
            TransformationForegroundService.start(context, taskId, request, true, null)
        }
        // taskId is set only where the service was started. So onSuccess here follows only when
        // the second count check found an active transformation.
        if (taskId != null) {
            onLimitReached()
            return
        }
        onSuccess()
    }
}
