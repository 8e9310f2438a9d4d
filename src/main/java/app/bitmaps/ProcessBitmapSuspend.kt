/*
 * Loads a base image, runs the given tools on it using the detected faces, and shows the result
 * from a temporary file. With keepOriginal the source image is the base. Otherwise the base is the
 * cached image for the non-face tool states, and that image is also saved.
 */
package app.bitmaps

import android.net.Uri
import app.editor.enhance.BeautifyOption
import app.editor.enhance.EnhanceOption

suspend fun ProcessBitmapSuspend(keepOriginal: Boolean, viewModel: EnhanceViewModel, tools: Array<EnhanceOption>) {
    val cacheKey = if (keepOriginal) {
        viewModel.sourceUri
    } else {
        // Leaves out BeautifyOption and its child options, so the cache lookup depends only on the
        // non-face tools.
        val nonFaceTools = viewModel.toolsStateManager.states.filterKeys {
            it != BeautifyOption && it.parent() != BeautifyOption
        }
        viewModel.toolImageCache.find(nonFaceTools)
    }

    val originalBitmap = viewModel.loadBitmap(cacheKey)
    // If no image loads, the error is reported with false and nothing is processed.
    if (originalBitmap == null) {
        viewModel.onTransformationError(false)
        return
    }

    if (!keepOriginal) {
        viewModel.saveBitmap(originalBitmap)
    }

    // Suspends until face detection has finished.
    val faceDetections = viewModel.faceDetectionManager.faces.await()
    val transformedBitmap = viewModel.deviceInfo.process(originalBitmap, faceDetections, tools.toList())

    val savedFile = viewModel.temporaryFileSaver.save(transformedBitmap)
    val savedFileUri = Uri.fromFile(savedFile)

    viewModel.loadWithFallback(savedFileUri, viewModel::onTransformationError, SavedUriCallback(viewModel, savedFileUri, 1))
}
