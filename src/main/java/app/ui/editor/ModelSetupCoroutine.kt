/*
 * Starts the editor's two background jobs: loading the inpainting model on its own dispatcher, and
 * loading the source picture on the IO dispatcher.
 */
package app.ui.editor

import kotlinx.coroutines.withContext

class ModelSetupCoroutine(
    private val viewModel: EditorViewModel,
) {

    suspend fun loadModel() {
        val miganInpainter = viewModel.miganInpainter
        withContext(miganInpainter.dispatcher) {
            miganInpainter.onLoad()
        }
    }

    suspend fun processMask() {
        val resultBitmap = withContext(
            viewModel.ioDispatcher
        ) {
            viewModel.loadSourceBitmap()
        }

        // A failed load publishes null to the flow but leaves resultBitmap as it was.
        viewModel.mutableMaskFlow.value = resultBitmap

        if (resultBitmap != null) viewModel.resultBitmap =
            resultBitmap
    }
}
