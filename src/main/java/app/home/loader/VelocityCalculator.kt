/*
 * Derives per-dimension velocities for a decay animation from fling spline data, and writes them
 * into one reused vector.
 */
package app.home.loader

import decay.DecayAnimation
import fling.FlingCalculator
import fling.FlingSpline
import kotlin.math.sign

class VelocityCalculator(val decay: DecayAnimation<AnimationVector>) {
    lateinit var anchorVector: AnimationVector
    lateinit var velocityVector: AnimationVector
    lateinit var lastVector: AnimationVector

    val minVelocity = 0f

    /** Velocity of each dimension at play time [pt] (nanoseconds), taken from the fling spline. */
    fun updateVelocity(pt: Long, anchor: AnimationVector, endPoint: AnimationVector): AnimationVector {
        // Created once from the first anchor and returned on every call, so callers share it.
        if (!::velocityVector.isInitialized) {
            velocityVector = anchor.newZeroVector()
        }
        for (i in 0 until velocityVector.size) {
            val endV = endPoint[i]
            val playDuration = pt / 1_000_000L
            val flingInfo = (decay.calculator as FlingCalculator).flingInfo(endV)
            val duration = flingInfo.duration
            val coefficient = FlingSpline.flingPosition(
                if (duration > 0L) playDuration.toFloat() / duration else 1f
            ).velocityCoefficient

            velocityVector.setComponent(
                sign(flingInfo.initialVelocity) * coefficient * flingInfo.distance / duration * 1000f,
                i
            )
        }
        return velocityVector
    }

}
