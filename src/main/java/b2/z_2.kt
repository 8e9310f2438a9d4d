package b2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Effect blocks selected by [kind]. Kind 7, a fade-in/fade-out entry's opacity: animates [animatable] to 1 while
 * [visible], else to 0, with [spec], then runs [onFinish].
 */
class z_2(
    private val kind: Int,
    private val animatable: Any?,
    private val spec: Any?,
    private val onFinish: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                (animatable as Animatable<Float, *>).animateTo(if (visible) 1f else 0f, spec as AnimationSpec<Float>)
                (onFinish as () -> Any?).invoke()
            }
            else -> throw IllegalArgumentException("z_2 kind $kind")
        }
    }
}
