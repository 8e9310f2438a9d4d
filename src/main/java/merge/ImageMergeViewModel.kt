package merge

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import toast.Toaster

/**
 * Merges a drawn layer into the original photo (the merged task 7 runs a merge): [processor] blends
 * the layer (first) over the original (second); [events] tells the screen when the blend starts and
 * ends; [resultBitmap] holds the merged photo.
 */
class ImageMergeViewModel(
    val processor: (Bitmap, Bitmap) -> Bitmap?,
    val messages: Toaster,
) : ViewModel() {
    val events = Channel<Any>(Channel.UNLIMITED)

    /** The photo being edited. */
    val originalImage = OriginalImage()

    val resultBitmap = MutableStateFlow<Bitmap?>(null)

    class OriginalImage {
        val flow = MutableStateFlow<Bitmap?>(null)
    }
}
