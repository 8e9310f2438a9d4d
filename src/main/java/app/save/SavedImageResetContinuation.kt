/*
 * Shows an already saved image without saving again: it reads savedImageContentUri, throwing if it
 * is missing, then clears loading, stores the URI as the result and exports it.
 */
package app.save

class SavedImageResetContinuation(
    private val viewModel: SaveViewModel,
) {
    suspend fun invokeSuspend() {
        val viewModel = this.viewModel
        val savedImageUri = viewModel.saveArguments["savedImageContentUri"] ?: throw IllegalArgumentException("SaveArgumentsViewModel savedImageContentUri is null")
        viewModel.isLoadingState.value = false
        viewModel.resultState = savedImageUri
        viewModel.exportImage(savedImageUri)
    }
}
