package app.compose.anim

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animation specs under the tree's names. */
object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing) in its lowered form ([defaults]: the defaulted arguments). */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Float> =
        tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}
