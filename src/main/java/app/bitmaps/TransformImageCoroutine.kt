/*
 * Transforms the given image, routing failures to onTransformationError.
 */
package app.bitmaps

import android.net.Uri

internal suspend fun EnhanceViewModel.transformImage(imageUri: Uri) {
    transform(imageUri, ::onTransformationError)
}
