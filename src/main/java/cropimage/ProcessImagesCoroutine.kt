/*
 * Crops the before image and the shown after image to one user-chosen area, saves both to
 * temporary files, and reports progress and outcome through the view model's result channel. It
 * sends UiStateReady first, then either FinishSuccess with the two saved file URIs, or UiStateIdle
 * when the before image does not load or any later step throws.
 */
package cropimage

import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import photo.cropBitmap
import photo.loadBitmap
import photo.requireApplication

context(cropImageViewModel: CropImageViewModel)
internal suspend fun processImages(cropSize: Rect) {
    cropImageViewModel.resultChannel.send(UiStateReady)

    try {
        withContext(cropImageViewModel.ioDispatcher) {
            val beforeImageUri = cropImageViewModel.cropImageArgumentsViewModel.beforeImageUri ?: throw IllegalArgumentException("CropImageArgumentsViewModel beforeImageUri is null")

            val beforeImageBitmap = loadBitmap(cropImageViewModel.requireApplication(), beforeImageUri)

            if (beforeImageBitmap == null) {
                cropImageViewModel.resultChannel.send(UiStateIdle)
                return@withContext
            }

            // Suspends until the view model's initial load has published a bitmap, so a crop
            // requested before loading finishes waits for it rather than failing.
            val afterImageBitmap = cropImageViewModel.resultState.filterNotNull().first().asAndroidBitmap()

            // Example: a 4000-pixel-wide original and a 1000-pixel-wide shown image give 4.0,
            // which turns the area (10,20)-(110,220) into (40,80)-(440,880); the height is scaled
            // by this same width ratio.
            val scaleFactor = beforeImageBitmap.width.toFloat() / afterImageBitmap.width.toFloat()

            // The crop area refers to the displayed image, so it is scaled to the original's resolution.
            val beforeCropSize = Rect(cropSize.topLeft * scaleFactor, cropSize.bottomRight * scaleFactor)

            val beforeCroppedBitmap = beforeImageBitmap.cropBitmap(beforeCropSize)

            val afterCroppedBitmap = afterImageBitmap.cropBitmap(cropSize)

            val beforeImageCroppedUri = Uri.fromFile(cropImageViewModel.temporaryTransformationFileSaver.save(beforeCroppedBitmap))

            val afterImageCroppedUri = Uri.fromFile(cropImageViewModel.temporaryTransformationFileSaver.save(afterCroppedBitmap))

            cropImageViewModel.resultChannel.send(
                FinishSuccess(
                    beforeImageUri = beforeImageCroppedUri,
                    afterImageUri = afterImageCroppedUri,
                )
            )
        }
    } catch (error: Throwable) {
        cropImageViewModel.resultChannel.send(UiStateIdle)
    }
}
