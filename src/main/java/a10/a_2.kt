package a10

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The transformation loader's progress runner ([kind] 3): called with a duration and whether the loader stays
 * shown, it fills [progress] to the end in that time and, when it does not stay, then hides the loader.
 */
@Suppress("UNCHECKED_CAST")
class a_2(private val scope: CoroutineScope, private val progress: Any, private val visible: MutableState<*>, private val kind: Int) :
    (Int, Boolean) -> Job {
    override fun invoke(durationMs: Int, staysShown: Boolean): Job = when (kind) {
        3 -> scope.launch {
            (progress as Animatable<Float, AnimationVector1D>).animateTo(1f, tween(durationMs, easing = LinearEasing))
            if (!staysShown) {
                (visible as MutableState<Boolean>).value = false
            }
        }
        else -> throw IllegalStateException("a10.a_2 kind $kind")
    }
}
