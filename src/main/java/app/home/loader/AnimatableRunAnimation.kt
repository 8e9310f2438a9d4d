package app.home.loader

import frames.AnimationFrameCallback
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs [animation] from this animatable's current state. The result is
 * [AnimationEndReason.BoundReached] when the frame callback flagged that a bound was hit,
 * otherwise [AnimationEndReason.Finished].
 */
suspend fun <T, V : AnimationVector> Animatable<T, V>.runAnimation(
    initialVelocity: T,
    animation: Animation<T, V>,
    startTime: Long,
    block: ((Animatable<T, V>) -> Unit)?
): AnimationResult<T, V> {
    // The running flag and target are set before the first frame so observers see the animation as
    // started. endState carries a copy of the velocity so frames do not alias the shared vector.
    val state = internalState
    try {
        state.velocityVector = typeConverter.convertToVector(initialVelocity)
        targetValueState.value = animation.targetValue
        isRunningState.value = true
        val endState = AnimationState(
            state.typeConverter,
            state.valueState.value,
            state.velocityVector.copy(),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.isRunning
        )
        // The frame callback sets this flag when a bound is hit. It is read only after animate
        // returns.
        val clampingNeeded = Ref.BooleanRef()
        endState.animate(animation, startTime, AnimationFrameCallback(this, endState, block, clampingNeeded, 7))
        val endReason = if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        endAnimation()
        return AnimationResult(endState, endReason)
    } catch (e: CancellationException) {
        // Cancellation still resets the running state before the exception propagates to the
        // caller.
        endAnimation()
        throw e
    }
}
