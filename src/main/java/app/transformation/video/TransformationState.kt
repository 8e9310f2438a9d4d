package app.transformation.video

import app.content.model.ContentStatus
import app.content.model.SavedContentEntity
import app.content.model.ServiceType

/** Where one saved AI video generation stands; active while it is uploaded, made or downloaded. */
data class TransformationState(val entity: SavedContentEntity) {
    val isActive: Boolean get() = entity.currentStatus in ACTIVE

    companion object {
        private val ACTIVE = setOf(
            ContentStatus.StartUploading, ContentStatus.Uploading, ContentStatus.ServerProcessing,
            ContentStatus.StatusChecking, ContentStatus.Downloading, ContentStatus.AwaitingRetry,
        )

        /** The AI video rows by their transformation id (their row id when they have none). */
        fun ofAiVideos(rows: List<SavedContentEntity>): Map<String, TransformationState> =
            rows.filter { it.serviceType == ServiceType.AI_VIDEO }
                .associate { (it.localTransformationId ?: it.id.toString()) to TransformationState(it) }
    }
}
