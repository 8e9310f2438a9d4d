/*
 * Saves sourceUri through exportToStorageProvider, passing true for non-premium users. On success
 * it clears loading, stores and exports the new content URI, and deletes the earlier result. On
 * failure it shows a toast and returns early.
 */
package app.save

import android.net.Uri
import app.gallery.SaveFailure
import app.gallery.SaveSuccess

class DeleteTempImageContinuation(
    private val viewModel: SaveViewModel,
    private val sourceUri: Uri,
) {
    suspend fun invokeSuspend() {
        val viewModel = this.viewModel
        // This is read before resultState is overwritten, so the delete below removes the previous
        // result rather than the new one; null skips the delete.
        val savedImageUri = viewModel.resultState
        when (val result = viewModel.exportToStorageProvider.save(sourceUri, !viewModel.premiumHandler.isPremium())) {
            is SaveSuccess -> {
                val contentUri = result.contentUri
                viewModel.isLoadingState.value = false
                viewModel.resultState = contentUri
                viewModel.exportImage(contentUri)
            }
            is SaveFailure -> {
                viewModel.toaster.show(result.code)
                return
            }
        }
        if(savedImageUri != null) {
            viewModel.context.contentResolver.delete(savedImageUri, null, null)
        }
    }
}
