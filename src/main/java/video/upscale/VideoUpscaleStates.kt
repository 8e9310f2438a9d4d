package video.upscale

import app.content.model.ContentStatus
import app.content.model.SavedContentEntity
import app.content.model.ServiceType
import app.content.uris.sourceUri
import app.content.uris.targetUri

/** The saved video upscales as the upscale manager keeps them, by their transformation id. */
object VideoUpscaleStates {
    private val RUNNING = setOf(
        ContentStatus.StartUploading, ContentStatus.Uploading, ContentStatus.ServerProcessing,
        ContentStatus.StatusChecking, ContentStatus.Downloading, ContentStatus.AwaitingRetry,
    )

    fun of(rows: List<SavedContentEntity>): Map<String, VideoUpscaleTransformationState> =
        rows.filter { it.serviceType == ServiceType.VIDEO_UPSCALE }.associate { row ->
            val id = row.localTransformationId ?: row.id.toString()
            id to VideoUpscaleTransformationState(
                id, row.currentStatus in RUNNING, row.currentStatus == ContentStatus.Error, row.sourceUri(),
                row.resultPath?.let { row.targetUri() }, row.date, row.presetBoostCost ?: 0, row.estimatedDurationMs,
            )
        }
}
