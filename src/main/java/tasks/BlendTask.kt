package tasks

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/** Blends [layer] over [original] with [processor] (run on Dispatchers.Default by the merged task 7). */
class BlendTask(
    private val processor: (Bitmap, Bitmap) -> Bitmap?,
    private val layer: Bitmap,
    private val original: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = processor(layer, original)
}
