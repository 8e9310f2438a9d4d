package presetcard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * UiHelpers.presetCard's reveal (its effect; the continuation is the lowered form's): while [isAnimating] and both
 * pictures are loaded, it waits the card's [staggerDelay], shows the result picture ([revealStarted]) and sweeps it
 * over the original in [revealMillis], then after [fadeMillis] marks the reveal done ([revealDone]); otherwise the
 * card shows the original alone.
 */
class PresetRevealEffect(
    private val isAnimating: Boolean,
    private val before: v3.e_2?,
    private val after: v3.e_2?,
    private val animatable: o1.c_2,
    private val staggerDelay: Long,
    private val revealMillis: Long,
    private val fadeMillis: Long,
    private val revealStarted: MutableState<Boolean>,
    private val revealDone: MutableState<Boolean>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val progress = animatable as Animatable<Float, *>
        if (!isAnimating || before == null || after == null) {
            revealStarted.value = false
            revealDone.value = false
            progress.snapTo(0f)
            return
        }
        delay(staggerDelay)
        revealStarted.value = true
        progress.animateTo(1f, tween(revealMillis.toInt()))
        delay(fadeMillis)
        revealDone.value = true
    }
}
