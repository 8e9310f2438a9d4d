// Compose animation's fade transitions under the shrunk name the lowered code calls.
package n1

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object o0_2 {
    /** fadeIn(animationSpec) from alpha 0 (the initial alpha left at its default: bit 2 of [mask]). */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec) to alpha 0 (the target alpha left at its default: bit 2 of [mask]). */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)
}
