/*
 * Extensions on SmoothPreviewViewModel that decode a size-limited sample of the input image and
 * combine manual and automatic masks into one preview mask.
 */
package app.background.tasks

import android.graphics.Bitmap
import app.zenrono.ImageUtils

internal suspend fun SmoothPreviewViewModel.decodePreviewSample(): Bitmap? {
    return ImageUtils.decodeSampledBitmap(
        context = ImageUtils.getApplication(this),
        imageUri = smoothImageArguments.getImageUri(),
        maxSize = imageResolutionByPerformanceProvider.getMaxImageSize()
    )
}

internal suspend fun SmoothPreviewViewModel.buildPreviewMask(): Bitmap? {
    // The mask takes the dimensions of the original preview image.
    val width = originalPreviewImage.width
    val height = originalPreviewImage.height
    val manualMask = manualPreviewMask
    // The automatic mask is used only when the auto toggle is on and the mask is ready; otherwise
    // buildMask gets null for it.
    val autoMask = if (autoEnabledValueState.value && autoMaskReady) {
        autoPreviewMask
    } else {
        null
    }
    return buildMask(width, height, manualMask, autoMask)
}
