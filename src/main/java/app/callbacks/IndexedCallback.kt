package app.callbacks

import android.graphics.Bitmap
import app.ui.compose.VideoUpscaleTrimmerViewModel
import kotlinx.coroutines.flow.update

/**
 * A frame handed on by the frame extraction ([kind] 5: the video trimmer [target]'s frame at the
 * given index is set as it arrives).
 */
class IndexedCallback(
    private val target: Any?,
    private val kind: Int,
) : (Int, Bitmap?) -> Unit {
    override fun invoke(index: Int, frame: Bitmap?) {
        when (kind) {
            5 -> (target as VideoUpscaleTrimmerViewModel).state.update { current ->
                current.copy(frames = current.frames.mapIndexed { i, old -> if (i == index) frame else old })
            }
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
