// Compose animation's tween and Animatable under the shrunk name the lowered code calls.
package o1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    /** tween(durationMillis, delayMillis, easing); bits 2 and 4 of [mask] leave the delay (0) and easing at their defaults. */
    @JvmStatic
    fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    /** Animatable(initialValue) */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 1 of [mask] leaves the damping ratio at its default, 1. */
    @JvmStatic
    fun r(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): androidx.compose.animation.core.SpringSpec<Float> =
        androidx.compose.animation.core.spring(if (mask and 1 != 0) 1f else dampingRatio, stiffness, visibilityThreshold)
}
