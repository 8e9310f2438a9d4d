/*
 * Supplies a fling behavior that works in two stages. It first asks the scope for a target offset
 * from the fling velocity. It then runs an approach animation toward that offset, counting down
 * the remaining distance, and finishes with FlingUtils.animateWithTarget over whatever distance is
 * left. The call chain is fling → flingForRemainder → flingWithCallback → runFlingAnimation.
 * onScrolled hears each new remaining distance and a final 0.
 */
package animation.fling

import anim.AnimationSpec
import anim.AnimationSpecs
import anim.AnimationValue
import anim.AnimationVector1D
import anim.CodeformerTool
import app.core.TargetAnimation
import app.scroll.FlingBehavior
import app.scroll.MutatePriority
import app.scroll.ScrollConsumer
import app.scroll.ScrollDefaults
import coroutines.CoroutineBuilders
import motion.DecayAnimation
import kotlin.math.abs

class FlingAnimatable(
    val scope: FlingTargetProvider,
    val animationSpec: CodeformerTool,
    val decayAnimationSpec: AnimationSpec
) : FlingBehavior {
    /**
     * The context handed to CoroutineBuilders.withContext, so the whole fling in flingWithCallback
     * runs under it.
     */
    val mutatePriority: MutatePriority = androidx.compose.foundation.gestures.a_2.b

    suspend fun runFlingAnimation(
        scrollConsumer: ScrollConsumer,
        animatable: Float,
        startVelocity: Float,
        velocityConsumer: (Float) -> Unit
    ): AnimationValue {
        // A zero offset or zero velocity skips animating and returns a state holding the offset
        // and velocity as given; for example, (120, 0) returns at once.
        if (abs(animatable) == 0.0f || abs(startVelocity) == 0.0f) {
            return AnimationSpecs.animationState(animatable, startVelocity)
        }

        val animation = AnimationVector1D(0.0f)
        // Stores, at index 0, the decayed target reached from 0 when starting at startVelocity.
        // The next step compares that distance with the requested offset.
        animation.set(this.animationSpec.decayAnimation.targetValue(0.0f, startVelocity), 0)

        // The decay-based approach is used when the natural decay already covers the offset.
        val step = if (abs(animation.value) >= abs(animatable)) {
            // TargetAnimation over animationSpec is picked when the decayed distance reaches at
            // least the offset's magnitude. Example: decay reaches 500 and the offset is 300, so
            // it is picked.
            TargetAnimation(this.animationSpec)
        } else {
            // Otherwise the decay cannot reach the offset, so DecayAnimation over
            // decayAnimationSpec runs instead.
            DecayAnimation(this.decayAnimationSpec)
        }

        return step.animateApproach(scrollConsumer, animatable, startVelocity, velocityConsumer).animatable
    }

    suspend fun flingWithCallback(
        scrollConsumer: ScrollConsumer,
        initialVelocity: Float,
        onScrolled: (Float) -> Unit
    ): FlingResult {
        return CoroutineBuilders.withContext(this.mutatePriority) {
            // Each delta the approach scrolls is subtracted and the rest is reported. Example: a
            // target of 300 and a delta of 100 calls onScrolled(200).
            val targetOffset = scope.targetOffset(initialVelocity)
            var remainingOffset = targetOffset
            val approachState = runFlingAnimation(scrollConsumer, targetOffset, initialVelocity) { delta ->
                remainingOffset -= delta
                onScrolled.invoke(remainingOffset)
            }
            // The leftover distance serves as both the start value and the target, continuing from
            // the approach's end state.
            FlingUtils.animateWithTarget(
                scrollConsumer,
                remainingOffset,
                remainingOffset,
                approachState,
                decayAnimationSpec,
                onScrolled
            )
        }.also {
            // Runs after the context block returns, so listeners always end on 0 remaining
            // distance.
            onScrolled.invoke(0.0f)
        }
    }

    suspend fun flingForRemainder(
        scrollConsumer: ScrollConsumer,
        doubledValue: Float,
        onScrolled: (Float) -> Unit
    ): Float {
        return flingWithCallback(
            scrollConsumer = scrollConsumer,
            initialVelocity = doubledValue,
            onScrolled = onScrolled
        ).run {
            // startVelocity here holds the distance still unscrolled. A nonzero remainder returns
            // the animation's leftover velocity; otherwise it returns 0.
            if (startVelocity != 0.0f) (animatable.velocity as Number).toFloat() else 0.0f
        }
    }

    override suspend fun fling(
        scrollConsumer: ScrollConsumer,
        initialVelocity: Float
    ): Float {
        // No progress listener is needed for a plain fling, so the shared empty callback is
        // passed.
        return flingForRemainder(
            scrollConsumer = scrollConsumer,
            doubledValue = initialVelocity,
            onScrolled = ScrollDefaults.emptyCallback
        )
    }

    /**
     * Two instances are equal when all three constructor values match, which keeps equals
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlingAnimatable &&
                (other.decayAnimationSpec == decayAnimationSpec && other.animationSpec == animationSpec && other.scope == scope)
    }

    override fun hashCode(): Int {
        return ((decayAnimationSpec.hashCode() * 31 + animationSpec.hashCode()) * 31 + scope.hashCode())
    }
}
