/*
 * Starts the view model's enhance run for the stored URI and routes any error to
 * onTransformationError. The URI may be null and is passed through unchanged.
 */
package app.coroutines

import android.net.Uri

/**
 * Runs an image transformation for the given image.
 */
public class UriTransformCoroutine(
    private val caseIndex: Int,
    private val uri: Uri?,
    private val viewModel: EnhancedImagesViewModel,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val imageUri = uri
                // Cases 0 and 1 make identical calls.
                viewModel.runEnhance(transformedImageUri = imageUri, onError = { viewModel.onTransformationError() })
            }
            1 -> {
                val imageUri = uri
                viewModel.runEnhance(transformedImageUri = imageUri, onError = { viewModel.onTransformationError() })
            }
            else -> {
                val imageUri = uri
                // The default case passes the URI positionally and sets the second parameter to
                // null explicitly.
                viewModel.runEnhance(imageUri, null, onError = { viewModel.onTransformationError() })
            }
        }
    }
}
