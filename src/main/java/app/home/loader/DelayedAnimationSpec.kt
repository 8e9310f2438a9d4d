/*
 * Adapts a wrapped animation spec into a vectorized spec that adds an easing and a start delay;
 * equality and hashing cover the wrapped spec, the easing and the delay.
 */
package app.home.loader

class DelayedAnimationSpec<T>(
    val animation: VectorAnimationSource<T>,
    val easing: Easing,
    val delay: Long
) : AnimationSpec<T> {
    override fun <V : AnimationVector> createSpec(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {

        val baseAnimation = animation.createSpec(converter)
        return VectorizedDelayedAnimationSpec(
            baseAnimation,
            easing,
            (baseAnimation.durationMillis() + baseAnimation.delayMillis()) * 1_000_000L,
            delay * 1_000_000L
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is DelayedAnimationSpec<*> &&
                other.animation == animation &&
                other.easing == easing &&
                other.delay == delay
    }

    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = 31 * result + easing.hashCode()
        result = 31 * result + delay.hashCode()
        return result
    }
}
