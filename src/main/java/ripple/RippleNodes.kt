package ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

/**
 * A ripple's node, its state layer and its default fade, as app.coroutines.DispatchingCollector (kind 16, a copy of
 * the ripple library's own interaction collector) reads them. The library keeps these private, so these are the
 * holders; nothing in the app builds that kind.
 */
class RippleNode(
    val bounded: Boolean,
    val rippleAlpha: Any,
    private val onPress: (PressInteraction) -> Unit,
    private val redraw: () -> Unit,
) {
    var hasValidSize: Boolean = false
    val pendingInteractions = mutableListOf<PressInteraction>()
    var stateLayer: StateLayer? = null

    fun handlePressInteraction(interaction: PressInteraction) = onPress(interaction)

    fun invalidateDraw() = redraw()
}

/** The hover, focus and drag layer of a ripple: its active interactions and its animated alpha. */
class StateLayer(val bounded: Boolean, val rippleAlpha: Any) {
    val interactions = mutableListOf<Interaction>()
    var currentInteraction: Interaction? = null
    val animatedAlpha = Animatable(0f)
}

/** The ripple's default fade of its state layer. */
val DefaultTweenSpec = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)
