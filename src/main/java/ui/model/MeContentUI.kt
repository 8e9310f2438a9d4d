package ui.model

import android.net.Uri
import app.content.model.ServiceType

/**
 * All three URIs are always present, while preset, prompt and request details are null when
 * absent.
 */
data class MeContentUI(
    val id: Long,
    val date: Long,
    val remoteId: String?,
    val originalUri: Uri,
    val secondOriginalUri: Uri,
    val resultUri: Uri,
    val currentStatus: MeContentStatus,
    val type: MeContentType,
    val promptId: String?,
    val prompt: String?,
    val model: String?,
    val presetId: Long?,
    val themeId: Long?,
    val wasViewed: Boolean,
    val serviceType: ServiceType?,
    val localTransformationId: String?,
    val requestId: String?,
    val presetName: String?,
    val presetThemeName: String?,
    val presetBoostCosts: Int?,
    val presentationName: String?,
    val isDismissed: Boolean,
    val isRegeneration: Boolean,
    val estimatedDurationMs: Int?,
    val resultCount: Int,
) {
    /** The image a thumbnail shows: the result once downloaded, the original before. */
    val uri: Uri get() = if (currentStatus == MeContentStatus.Downloaded) resultUri else originalUri

    /** How many results the generation holds (a pack holds more than one). */
    val itemCount: Int get() = resultCount

    val status: MeContentStatus get() = currentStatus

    /** The tool that made it, by its service's name (null when the service is not known). */
    val toolType: String? get() = serviceType?.name
}
