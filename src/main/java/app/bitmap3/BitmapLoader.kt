package app.bitmap3

import android.net.Uri
import app.zenrono.ImageUtils

/**
 * Index 0 decodes the image at [videoUri] and stores it in [ImageSaveViewModel.errorState].
 * Any other index clears `errorState` and `resultState`, stores [videoUri] as the
 * current image and reloads it.
 */
internal class BitmapLoader(
    private val index: Int,
    private val loader: ImageSaveViewModel,
    private val videoUri: Uri,
) {
    suspend fun load() {
        if (index == 0) {
            val ctx = loader.context
            // The bitmap is decoded with sampling, bounded by this maximum size.
            val maxSize = loader.imageResolutionByPerformanceProvider.getMaxSize()
            val bitmap = ImageUtils.decodeSampledBitmap(ctx, videoUri, maxSize)
            loader.errorState.m(bitmap)
        } else {
            // Both states are cleared before imageUri changes, so no earlier result remains while
            // the new uri reloads.
            loader.errorState.m(null)
            loader.resultState.m(null)
            loader.imageUri = videoUri
            loader.reloadImage(videoUri)
        }
    }
}
