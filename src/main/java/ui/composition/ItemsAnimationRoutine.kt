/*
 * Fades a list of Animatables to 0 when a choice is selected, or to 1 when none is. Each fade
 * starts as its own coroutine, a third of the duration after the previous one. The dismissed state
 * is cleared before fading out and set after fading in, and then any choice present is reported.
 */
package ui.composition

import animation.Animatable
import coroutines.CoroutineScope
import coroutines.delay
import coroutines.launch
import runtime.MutableState
import selection.Choice

class ItemsAnimationRoutine(
	@JvmField val items: List<Animatable<Float, *>>,
	@JvmField val selectedState: MutableState<Choice?>,
	@JvmField val dismissedState: MutableState<Boolean>,
	@JvmField val durationMillis: Int,
	@JvmField val onResult: ((Choice) -> Unit)?,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val selected = selectedState.value != null
		if (selected) dismissedState.value = false

		val targetAlpha = if (selected) 0f else 1f
		val items = items
		// Start each item's animation in turn, staggered by a third of the duration.
		for (item in items) {
			scope.launch(block = AlphaAnimationRoutine(item, targetAlpha, durationMillis)::invoke)
			// The division is on integers, so 300 ms gives starts 100 ms apart, and the last delay
			// is still awaited.
			delay(durationMillis / 3L)
		}

		if (!selected) dismissedState.value = true

		// The state is read again after the delays, so a choice made during the fades is the one
		// reported.
		val value = selectedState.value
		if (value != null) onResult?.invoke(value)
	}
}
