package app.player

import W.X_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Coroutine that waits for the initial delay and then animates the Animatable
 * through the zoom steps.
 */
class ZoomAnimateSuspend(
    val zoomSequence: ZoomSequence?,
    val initialDelay: Long,
    val animatable: Animatable<Float, AnimationVector1D>,
    val resetFlag: Boolean,
    val onComplete: (() -> Unit)?,
    val useDeclaredSigFlag: X_2,
) {

    suspend operator fun invoke() {
        // A null sequence returns at once, without the delay and without calling onComplete.
        val seq = zoomSequence ?: return
        try {
            // Each step gets an equal integer share of totalDuration: 900 ms over 3 steps is 300
            // ms each, while 1000 over 3 is 333. An empty steps list divides by zero.
            val tween = TweenSpec<Float>(
                seq.totalDuration / seq.steps.size,
                0,
                v.A_2.b,
            )

            delay(initialDelay)

            for (target in seq.steps) {
                animatable.animateTo(target, tween)
            }

            if (resetFlag) {
                useDeclaredSigFlag.value = true
            }
        } catch (e: CancellationException) {
            // A cancelled sequence ends quietly; the completion callback still runs below
        } catch (e: Throwable) {
            // Runs onComplete before rethrowing, so the callback fires on this exit path too.
            onComplete?.invoke()
            throw e
        }
        onComplete?.invoke()
    }
}
