package cy

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The transformation loader's first effect: when the loader was already showing (its shown flag, start time and
 * duration are saved across a re-creation; its progress is not), the progress is put back where the time elapsed
 * since the start puts it and runs on for the rest of the duration.
 */
@Suppress("UNCHECKED_CAST")
class k(
    private val progress: Any, private val runner: Function2<*, *, *>, private val visible: MutableState<*>,
    private val startTime: MutableLongState, private val duration: MutableIntState, @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible.value != true || duration.intValue <= 0) return
        val elapsed = System.currentTimeMillis() - startTime.longValue
        (progress as Animatable<Float, AnimationVector1D>).snapTo((elapsed.toFloat() / duration.intValue).coerceIn(0f, 1f))
        (runner as (Int, Boolean) -> Any?)((duration.intValue - elapsed).coerceAtLeast(0L).toInt(), true)
    }
}
