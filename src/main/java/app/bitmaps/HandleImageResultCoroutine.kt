/*
 * Reacts to a transform result: errors restore the expected state, completed files are transformed
 * again, and other results are ignored.
 */
package app.bitmaps

import android.net.Uri
import app.transform.TransformResult

internal suspend fun EnhanceViewModel.handleImageResult(imageResult: TransformResult) {
    when (imageResult) {
        is TransformResult.TransformError -> {
            saveState(imageResult.expected)
        }

        is TransformResult.Complete -> {
            val transformedUri = Uri.fromFile(imageResult.transformedFile)
            // Key 0 makes SaveStateCallback check for tools still needing another pass.
            transform(transformedUri, ::onTransformationError, SaveStateCallback(this, transformedUri, 0))
        }

        else -> Unit
    }
}
