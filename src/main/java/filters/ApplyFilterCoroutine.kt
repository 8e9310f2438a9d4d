package filters

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/** Blends [image] over the original off the main thread and shows the result. */
internal suspend fun FiltersViewModel.applyFilterOverlay(
    image: Bitmap,
    intensity: Float
) {
    // Blending runs on defaultDispatcher; the result is published from the caller's context.
    val bitmap = withContext(defaultDispatcher) { blendBitmap(image, intensity) }
    previewBitmapState.value = bitmap
}
