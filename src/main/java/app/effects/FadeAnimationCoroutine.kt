/*
 * Plays a fade-out and then a fade-in on a Compose alpha state as one suspend call, then hides the
 * element and reports completion. visibleState is true while each fade runs, false during the
 * startDelay pause, and false again, with alpha at 0, before onFinished runs.
 */
package app.effects

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class FadeAnimationCoroutine(
    private val isEnabled: Boolean,
    private val startDelay: Long,
    private val endDelay: Long,
    private val onFinished: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val alpha: MutableFloatState
) {

    suspend operator fun invoke() {
        // When disabled it returns at once, leaving visibility, alpha and onFinished untouched.
        if (!isEnabled) return
        visibleState.value = true

        // Both fades share this 800 ms tween.
        val fadeSpec = tween<Float>(durationMillis = 800, easing = o1.x_2.c)
        animate(
            initialValue = 1.0f,
            targetValue = 0.0f,
            animationSpec = fadeSpec,
            block = FadeAlphaUpdate(alpha, 0)
        )

        visibleState.value = false
        delay(startDelay)
        visibleState.value = true

        animate(
            initialValue = 0.0f,
            targetValue = 1.0f,
            animationSpec = fadeSpec,
            block = FadeAlphaUpdate(alpha, 1)
        )

        delay(endDelay)
        // If the coroutine is cancelled during a fade or a delay, these final writes and
        // onFinished are skipped.
        alpha.floatValue = 0f
        visibleState.value = false
        onFinished()
    }
}
