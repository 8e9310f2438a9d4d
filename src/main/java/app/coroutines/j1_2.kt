package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Effect blocks selected by [kind]. Kind 1, a fade-in/fade-out entry's scale: animates [animatable] to 1 while
 * [visible], else to 0.8, with [spec].
 */
class j1_2(
    private val animatable: Any?,
    private val visible: Boolean,
    private val spec: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (animatable as Animatable<Float, *>).animateTo(if (visible) 1f else 0.8f, spec as AnimationSpec<Float>)
            else -> throw IllegalArgumentException("j1_2 kind $kind")
        }
    }
}
