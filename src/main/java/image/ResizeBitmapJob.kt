/*
 * Loads an image from a URI and scales it so the longer side is 1024 pixels. It then center-crops
 * the shorter side to a multiple of 16 and caches the result through the adjuster on its
 * dispatcher. It returns null when the bitmap can't be loaded.
 */
package image

import input.InputImageAdjuster
import android.graphics.Bitmap
import android.net.Uri
import photo.loadBitmap
import kotlinx.coroutines.withContext

class ResizeBitmapJob(private val uri: Uri, private val loader: InputImageAdjuster) {

    suspend fun resize(): Pair<Bitmap, Uri?>? {
        val originalBitmap = loadBitmap(loader.context, uri) ?: return null
        val aspectRatio = originalBitmap.width / originalBitmap.height.toFloat()

        // Longer side becomes 1024, shorter side is cropped down to a multiple of 16
        val resizedBitmap = if (aspectRatio > 1) {
            // For example, 1500x1000 gives aspect 1.5, so the height is 682, rounded down to 672,
            // and the crop starts at row 5.
            val scaledHeight = (1024 / aspectRatio).toInt()
            val resizedHeight = scaledHeight - scaledHeight % 16
            val bm = Bitmap.createScaledBitmap(originalBitmap, 1024, scaledHeight, true)
            if (resizedHeight != scaledHeight) {
                val cropped = Bitmap.createBitmap(bm, 0, (bm.height - resizedHeight) / 2, 1024, resizedHeight)
                // The scaled bitmap is recycled only when a cropped copy replaces it.
                bm.recycle()
                cropped
            } else {
                bm
            }
        } else {
            // Square images land here with an aspect of 1, giving 1024x1024 and no crop.
            val scaledWidth = (1024 * aspectRatio).toInt()
            val resizedWidth = scaledWidth - scaledWidth % 16
            val bm = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, 1024, true)
            if (resizedWidth != scaledWidth) {
                val cropped = Bitmap.createBitmap(bm, (bm.width - resizedWidth) / 2, 0, resizedWidth, 1024)
                bm.recycle()
                cropped
            } else {
                bm
            }
        }

        // The cached URI may be null, so it is returned alongside the bitmap rather than in its
        // place.
        val cachedUri = withContext(loader.dispatcher) {
            loader.cacheUri(resizedBitmap)
        }
        return resizedBitmap to cachedUri
    }
}
