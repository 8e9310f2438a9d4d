package S

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DispatchingCollector kind 9's way out: the state layer's alpha animates back to 0 with [spec]. */
class i_2(private val layer: B0.x_2, private val spec: TweenSpec<Float>,
          @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (layer.c as Animatable<Float, AnimationVector1D>).animateTo(0f, spec)
    }
}
