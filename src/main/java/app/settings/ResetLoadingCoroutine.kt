/*
 * Drives the animatable to 1 with a linear tween of the given length, then clears
 * screenshotBlockedFlow when not loading.
 */
package app.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun resetLoading(
    animationDurationMillis: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    isLoading: Boolean,
    screenshotBlockedFlow: MutableState<Boolean>
) {
    // While loading, the animation repeats until cancelled
    animatable.animateTo(
        1f,
        animationSpec = tween<Float>(
            animationDurationMillis,
            easing = LinearEasing
        ).let {
            // RepeatMode.Restart jumps back to the start value at each cycle.
            if (isLoading) infiniteRepeatable(it, RepeatMode.Restart) else it
        }
    )
    // A cancelled animateTo throws, so with isLoading true this line is never reached.
    if (!isLoading) {
        screenshotBlockedFlow.value = false
    }
}
