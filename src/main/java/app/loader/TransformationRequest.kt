/*
 * Describes one transformation job as an immutable data class in which only serviceType and
 * image1Uri must be given.
 */
package app.loader

import android.net.Uri
import app.content.model.ServiceType

/**
 * shouldUpdateDate is the only flag defaulting to true. cropFace, isRegeneration and
 * skipCompression default to false, extraImageUris defaults to an empty list, and every other
 * field defaults to null.
 */
data class TransformationRequest(
    val requestId: String? = null,
    val serviceType: ServiceType,
    val image1Uri: Uri,
    val image2Uri: Uri? = null,
    val extraImageUris: List<Uri> = emptyList(),
    val cropFace: Boolean = false,
    val isRegeneration: Boolean = false,
    val shouldUpdateDate: Boolean = true,
    val presetId: Long? = null,
    val themeId: Long? = null,
    val presetName: String? = null,
    val presetThemeName: String? = null,
    val presetBoostCost: Int? = null,
    val promptId: String? = null,
    val customPrompt: String? = null,
    val chunks: Int? = null,
    val videoDurationSeconds: Int? = null,
    val enhance: Boolean? = null,
    val lowlight: Any? = null,
    val upsampler: Boolean? = null,
    val restore: Boolean? = null,
    val faceRestorator: String? = null,
    val blur: Boolean? = null,
    val focusValue: Float? = null,
    val userType: String? = null,
    val styleIndex: Int? = null,
    val skipCompression: Boolean = false,
)
