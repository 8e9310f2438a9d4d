// A transition's frame loop (Compose animation's Transition.animateTo runs it, undispatched, in the effect that
// app/ui/gallery/DispatchingLambda kind 21 is): while its scope lives, each frame advances the transition, unless
// the transition is being seeked.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package registrytasks

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RegistryTask(
    private val transition: Transition<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val durationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        while (scope.isActive) {
            withFrameNanos { if (!transition.isSeeking) transition.onFrame(it, durationScale) }
        }
    }
}
