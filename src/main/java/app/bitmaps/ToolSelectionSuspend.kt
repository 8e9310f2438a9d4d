package app.bitmaps

import android.graphics.Bitmap
import app.editor.enhance.BeautifyOption

suspend fun ToolSelectionSuspend(viewModel: EnhanceViewModel, bitmap: Bitmap) {
    // Detection runs on this bitmap before waiting for faces, so the toggle below follows this
    // image.
    viewModel.faceDetectionManager.detect(bitmap)
    val faces = viewModel.faceDetectionManager.faces.await()
    // The beautify tool is only available when faces were found
    if (faces.isNotEmpty()) {
        viewModel.toolsStateManager.enableTool(BeautifyOption)
    } else {
        viewModel.toolsStateManager.disableTool(BeautifyOption)
    }
}
