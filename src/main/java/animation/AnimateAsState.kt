// Compose's animate*AsState as the lowered screens call it, and the animated float they keep for a fade.
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.support.composeValue

object AnimateAsState {
    /** animateIntAsState(target, spec, label): the value animating towards [target]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animateIntAsState(
        target: Int, converter: Any?, spec: AnimationSpec<*>, visibilityThreshold: Any?, label: String, composer: Composer,
        changed: Int, defaults: Int,
    ): State<Int> = composeValue(composer) { animateIntAsState(target, spec as AnimationSpec<Int>, label) }
}

/** An animatable float (Animatable(initial)): its current value, and a suspending animation to a target. */
class AnimatedFloat(initial: Float) {
    private val animatable = androidx.compose.animation.core.Animatable(initial)

    fun currentValue(): Any = animatable.value

    suspend fun animateTo(target: Float, durationMillis: Int) {
        animatable.animateTo(target, androidx.compose.animation.core.tween(durationMillis))
    }
}
