/*
 * Bundles a bitmap with its uri and a flag telling whether cropping was applied.
 */
package app.image2

import android.graphics.Bitmap
import android.net.Uri

data class ProcessedImage(
    val bitmap: Bitmap,
    val uri: Uri,
    val wasCropped: Boolean
)
