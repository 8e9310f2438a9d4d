package app.callbacks

import app.thumbnail.IndexedFrame
import app.ui.compose.VideoUpscaleTrimmerViewModel
import kotlinx.coroutines.flow.update

/**
 * A frame handed on by the frame loader ([kind] 5: the video trimmer [target]'s frame at its index is
 * set as it arrives; while no frame is set yet, the first one fills every slot, as the first commit's
 * DispatchFunction3 kind 5 stores it).
 */
class IndexedCallback(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            5 -> {
                val frame = p1 as IndexedFrame
                (target as VideoUpscaleTrimmerViewModel).state.update { current ->
                    if (frame.index !in current.frames.indices) {
                        current
                    } else if (current.frames.all { it == null }) {
                        current.copy(frames = List(current.frames.size) { frame.bitmap })
                    } else {
                        current.copy(frames = current.frames.mapIndexed { i, old -> if (i == frame.index) frame.bitmap else old })
                    }
                }
            }
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
