/*
 * Suspends while one Animatable tweens to the target alpha over the given duration in
 * milliseconds.
 */
package ui.composition

import animation.Animatable
import animation.tween
import coroutines.CoroutineScope

class AlphaAnimationRoutine(
	@JvmField val animatable: Animatable<Float, *>,
	@JvmField val targetAlpha: Float,
	@JvmField val durationMillis: Int,
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		val durationMillis = durationMillis
		val spec = tween<Float>(durationMillis)
		this.animatable.animateTo(targetAlpha, spec)
	}

}
