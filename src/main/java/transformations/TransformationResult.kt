package transformations

import android.net.Uri

/**
 * An AI transformation's result as a results list shows it: its output, once it is made; the photo it was made of and
 * its preset and theme, which its opening hands to the image result (app.camera.ActionRunner kind 11).
 */
data class TransformationResult(
    val outputUri: Uri?,
    val sourceUri: Uri = Uri.EMPTY,
    val themeId: Long? = null,
    val themeName: String? = null,
    val presetId: Long? = null,
    val presetName: String? = null,
)
