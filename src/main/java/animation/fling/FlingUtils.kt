/*
 * Holds helpers that drive animation frames into a ScrollConsumer. animateDecay and
 * animateWithTarget run an AnimationSpecs animation whose FlingStep records progress in a
 * LoaderStatus, then report the unconsumed distance in a FlingResult. animateWithCancelHandling
 * applies one scroll delta and cancels the animation when the scroll is cancelled or falls short.
 * clampToLimit keeps a final velocity from exceeding its starting velocity.
 */
package animation.fling

import anim.AnimationCancelHandler
import anim.AnimationSpec
import anim.AnimationSpecs
import anim.AnimationValue
import anim.CodeformerTool
import app.functional.LoaderStatus
import app.scroll.ScrollConsumer
import java.util.concurrent.CancellationException
import kotlin.math.abs

object FlingUtils {

    const val minFlingVelocity: Float = 400f

    suspend fun animateDecay(
        scrollConsumer: ScrollConsumer,
        startValue: Float,
        handler: AnimationValue,
        decayAnimationSpec: CodeformerTool,
        onValueChange: (Float) -> Unit
    ): FlingResult {
        val state = LoaderStatus()
        // The decay receives this flag, which is false when the handler is already at rest.
        val hasVelocity = (handler.velocity as Number).toFloat() != 0.0f

        AnimationSpecs.decay(
            handler,
            decayAnimationSpec,
            hasVelocity,
            FlingStep(startValue, state, scrollConsumer, onValueChange)
        )

        // The distance not yet consumed is startValue minus what FlingStep left in state. For
        // example, 500 − 320 = 180.
        return FlingResult(
            startVelocity = startValue - state.value,
            animatable = handler
        )
    }


    fun animateWithCancelHandling(
        animation: AnimationCancelHandler,
        initialValue: ScrollConsumer,
        handler: (Float) -> Unit,
        startVelocity: Float
    ) {
        val consumed = try {
            // A CancellationException from the scroll cancels the animation and counts as 0
            // consumed.
            initialValue.scrollBy(startVelocity)
        } catch (cancellationException: CancellationException) {
            animation.cancel()
            0.0f
        }
        // The handler sees the consumed amount even when it is 0 after a cancellation.
        handler.invoke(consumed)

        // Stop once the scroll no longer takes the whole delta.
        if (abs(startVelocity - consumed) > 0.5f) {
            // Example: a delta of 10 with 9.3 consumed leaves a gap of 0.7, which is over 0.5, so
            // the animation cancels.
            animation.cancel()
        }
    }


    suspend fun animateWithTarget(
        consumer: ScrollConsumer,
        initialVelocity: Float,
        targetValue: Float,
        animationValue: AnimationValue,
        targetAnimation: AnimationSpec,
        onValueChange: (Float) -> Unit
    ): FlingResult {
        val previousValue = LoaderStatus()
        // Captured before animateTo changes the velocity; it becomes the clamp limit afterward.
        val initialValue = (animationValue.velocity as Number).toFloat()
        val hasVelocity = (animationValue.velocity as Number).toFloat() != 0f

        AnimationSpecs.animateTo(
            animationValue,
            initialVelocity,
            targetAnimation,
            hasVelocity,
            FlingStep(targetValue, previousValue, consumer, onValueChange)
        )

        // Example: a start velocity of 500 that ends at 700 is clamped back to 500.
        val adjustedVelocity = clampToLimit((animationValue.velocity as Number).toFloat(), initialValue)
        val remaining = initialVelocity - previousValue.value
        // The returned state is a copy carrying the clamped velocity.
        val finalValue = AnimationSpecs.copy(animationValue, velocity = adjustedVelocity)

        return FlingResult(
            startVelocity = remaining,
            animatable = finalValue
        )
    }


    fun clampToLimit(velocity: Float, limit: Float): Float {
        // A zero limit always yields 0.
        if (limit == 0.0f) {
            return 0.0f
        }

        // Only overshoot in the limit's own direction is clamped. Examples: clampToLimit(-700,
        // -500) gives -500, while clampToLimit(-200, 500) returns -200 unchanged.
        val result = if (limit > 0.0f) velocity > limit else velocity < limit

        return if (result) limit else velocity
    }
}
