package presetcard

/** UiHelpers.presetCard's reveal progress (kind 0, a derived state): the current value of [animatable]. */
class AnimatableValueLambda(private val animatable: o1.c_2, kind: Int) : () -> Float {
    override fun invoke(): Float = animatable.value as Float
}
