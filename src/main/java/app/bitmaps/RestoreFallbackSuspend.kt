/*
 * Loads the source URI and sends any failure to the view model's transformation error handler.
 */
package app.bitmaps

import android.net.Uri

suspend fun RestoreFallbackSuspend(sourceUri: Uri, viewModel: EnhanceViewModel) {
    viewModel.loadWithFallback(sourceUri, viewModel::onTransformationError)
}
