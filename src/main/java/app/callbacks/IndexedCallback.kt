package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.thumbnail.IndexedFrame
import app.ui.compose.VideoUpscaleTrimmerViewModel
import kotlinx.coroutines.flow.update

/**
 * A frame handed on by the frame loader ([kind] 5: the video trimmer [target]'s frame at its index is
 * set as it arrives; while no frame is set yet, the first one fills every slot, as the first commit's
 * DispatchFunction3 kind 5 stores it); or a composed tap on the item at [index] ([kind] 1: the batch gallery
 * thumbnail's remove button hands it to [target], the screen's remove callback).
 */
class IndexedCallback(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any?, (Modifier, Composer, Int) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {
    override fun invoke(p1: Any?): Any? {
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
        return Unit
    }

    private var index = 0

    /** The arity that Kotlin's casts to a function type check: the composed tap (kind 1) is a factory of three. */
    override val arity: Int
        get() = if (kind == 1) 3 else 1

    constructor(target: Any?, index: Int, kind: Int) : this(target, kind) {
        this.index = index
    }

    /**
     * Kind 7: the list content of MultiCaseLambda case 2 over its colour value, its options' drop-down and its state
     * (nothing builds that case; what the list holds no line shows, so its invoke falls to the unknown kind).
     */
    constructor(target: Any?, @Suppress("UNUSED_PARAMETER") dropDown: Any?, @Suppress("UNUSED_PARAMETER") state: Any?, kind: Int) :
        this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable { (target as (Any?) -> Any?).invoke(index) }
}
