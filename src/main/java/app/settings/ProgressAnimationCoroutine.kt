/*
 * Resumes a looping linear progress animation at the phase implied by wall-clock time since
 * clockSource, runs it to 1, resets it to 0 and reports the duration to onComplete. Nothing
 * happens while isAnimationRunning is false.
 */
package app.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal suspend fun runProgressAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    onComplete: (Int, Boolean) -> Unit,
    isAnimationRunning: MutableState<Boolean>,
    clockSource: MutableLongState,
    durationSource: MutableIntState
) {
    if (!isAnimationRunning.value) return

    // Continue the loop from the position it would have reached since the start time
    val elapsedTime = System.currentTimeMillis() - clockSource.longValue
    // Example: 2500 ms elapsed with duration 1000 gives 2.5 % 1 = 0.5, so 500 ms remain.
    val elapsedProgress = elapsedTime.toFloat() / durationSource.intValue % 1f
    val remainingProgress = 1f - elapsedProgress
    val remainingDuration = (remainingProgress * durationSource.intValue).toInt()

    animatable.run {
        stop()
        snapTo(elapsedProgress)
        animateTo(1f, animationSpec = tween(remainingDuration, easing = LinearEasing))
        snapTo(0f)
    }
    onComplete(durationSource.intValue, true)
}
