package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.LoweredCalls
import app.support.composeIn

/** Content that fades in when it becomes [visible] and out when it stops being, under the names the lowered screens call. */
object AnimatedVisibilityFade {
    /** AnimatedVisibility(visible, modifier, fadeIn(), fadeOut()) { content }; mask bit 1 leaves the modifier out. */
    @JvmStatic
    fun AnimatedVisibilityFadeComponent(modifier: Modifier?, visible: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        composeIn(composer) {
            AnimatedVisibility(visible, modifier ?: Modifier, fadeIn(), fadeOut()) {
                LoweredCalls.invoke3(content, this, androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** The same, under the name the sharpen, smooth and blur panels call (ToggleGroupContent: the photo fading in). */
    @JvmStatic
    fun animatedVisibility(modifier: Modifier?, visible: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        AnimatedVisibilityFadeComponent(modifier, visible, content, composer, changed, mask)
}
