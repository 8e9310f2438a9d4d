package app.player

import W.X_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.render.DeferredAction
import app.ui.util.MiscUtils

/**
 * Snaps the animatable to the target scale relative to the current width
 * and clears the pending flag.
 */
class ZoomResetSuspend(
    val animatable: Animatable<Float, AnimationVector1D>,
    val targetScale: Float,
    val onComplete: DeferredAction?,
    val sizeState: X_2,
    val label: X_2,
) {

    suspend operator fun invoke() {
        val packed = MiscUtils.readPackedSize(sizeState)
        val w = packed shr 32
        // snapTo jumps without animating. A Float divided by a zero width gives Infinity or NaN,
        // not an exception.
        animatable.snapTo(targetScale / w.toInt())
        // The flag is cleared before onComplete, so each raised flag triggers the callback once.
        if (label.value as Boolean) {
            label.value = false
            onComplete?.invoke()
        }
    }
}
