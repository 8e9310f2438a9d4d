/*
 * Describes a spring by damping ratio, stiffness and an optional target, and turns it into a
 * vectorized spring once a converter is known.
 */
package app.home.loader

import spring.VectorizedSpring

class SpringAnimationSpec<T>(
    dampingRatio: Float,
    stiffness: Float,
    target: T?
) : FiniteAnimationSpec<T> {

    val dampingRatio = dampingRatio
    val stiffness = stiffness
    val target = target

    /**
     * Defaults to a damping ratio of 1 and a stiffness of 1500.
     */
    constructor(target: T?) : this(1f, 1500f, target)

    override fun <V : AnimationVector> createSpec(converter: TwoWayConverter<T, V>): VectorizedSpring<V> {
        val targetVector: V? =
            target?.let { converter.convertToVector(it) }
        return VectorizedSpring(dampingRatio, stiffness, targetVector)
    }

    override fun equals(other: Any?): Boolean {
        return other is SpringAnimationSpec<*> &&
                other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.target == target
    }

    override fun hashCode(): Int {
        // A null target hashes to 0.
        var result = target.hashCode()
        result = 31 * result + dampingRatio.hashCode()
        result = 31 * result + stiffness.hashCode()
        return result
    }
}
