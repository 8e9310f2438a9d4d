// Compose animation's Crossfade under the shrunk name the lowered AI avatars result calls.
package n1

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.Crossfades

object x_2 {
    /** Crossfade(targetState, modifier, animationSpec or tween(), label) { content(it) }. */
    @JvmStatic
    fun e(targetState: Any?, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>?, label: String, content: Any, composer: Composer, changed: Int) =
        Crossfades.crossfade(targetState, modifier, animationSpec, label, content, composer, changed)
}
