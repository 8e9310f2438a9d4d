package visibility

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.anim.VisibilityAnimations

/** AnimatedVisibility as the merged nav renderer calls it (the paywall entry's VisibilityAnimations.animatedVisibility). */
object AnimatedVisibilities {
    @JvmStatic
    fun show(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
             content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        VisibilityAnimations.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults)
}
