/*
 * Holds one snapshot of an image transformation: its id, the service and preset details, the
 * source and result URIs, its timing and estimate, and whether it is running or has failed.
 */
package app.transform

import android.net.Uri
import app.content.model.ServiceType

data class ImageTransformationState(
    val transformationId: String,
    val serviceType: ServiceType?,
    val estimatedDurationMs: Int,
    val isRunning: Boolean,
    val transformedImageUri: Uri?,
    val startTimestamp: Long,
    val originalImageUri: Uri?,
    val secondaryMediaUri: Uri?,
    val presetId: Long?,
    val themeId: Long?,
    val customPrompt: String?,
    val serviceName: String?,
    val presetName: String?,
    val presetThemeName: String?,
    val presetBoostCost: Int?,
    val isError: Boolean
)
