// Compose animation's Crossfade under the name the lowered AI avatars result calls.
package animation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.support.LoweredCalls
import app.support.composeIn

object Crossfades {
    /** Crossfade(targetState, modifier, [animationSpec] or tween(), label) { content(it) }; content is a lowered one-argument lambda. */
    @JvmStatic
    fun crossfade(
        targetState: Any?, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>?, label: String, content: Any,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Crossfade(targetState, modifier, animationSpec ?: tween(), label) { state ->
            LoweredCalls.invoke3(content, state, currentComposer, 0)
        }
    }
}
