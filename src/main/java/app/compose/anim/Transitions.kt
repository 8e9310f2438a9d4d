package app.compose.anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Enter and exit transitions under the tree's names ([defaults]: the defaulted arguments, here the start alpha). */
object Transitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = fadeIn(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = fadeOut(spec)
}
