/*
 * Runs one eased animation from 0 to 1 toward the pair held in resultState, passing each frame to
 * ProgressFrameUpdate with the start values, the target and the states involved; nothing runs
 * while resultState holds null.
 */
package app.player

import animation.BezierEasing
import animation.TweenSpec
import animation.animate
import coroutines.CoroutineScope
import geometry.Bounds
import geometry.Position
import app.ui.misc.ValueHolder
import runtime.FloatState
import runtime.MutableState
import stateutil.StateReads

class ProgressAnimationRoutine(private val label: Int, private val onComplete: ValueHolder?, private val resultState: MutableState<Pair<Float, Position>?>, private val density: FloatState, private val colorState: MutableState<Long>, private val backgroundColor: Long, private val startOffset: Float, private val endOffset: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val value = resultState.value
        val first: Float? = value?.first
        val second: Position? = resultState.value?.second
        // resultState is read twice, so both reads must yield a pair for the animation to start.
        if (first == null || second == null) {
            return
        }

        // The start density and colour are read once before animate, and label becomes TweenSpec's
        // first argument with 0 as its second.
        val current = density.floatValue()
        val color = StateReads.longValue(colorState)
        val easing = BezierEasing(0.42f, 0.0f, 0.58f)
        val spec = TweenSpec(label, 0, easing)
        val update = ProgressFrameUpdate(current, first, color, second, density, backgroundColor, startOffset, endOffset, colorState)
        animate(0.0f, 1.0f, animationSpec = spec, block = update)

        val onComplete = onComplete
        if (onComplete != null) {
            val bounds = onComplete.value as Bounds
        }
    }
}
