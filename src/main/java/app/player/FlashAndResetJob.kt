/*
 * After four seconds, this clears the visible flag and snaps both animatables without animating:
 * the first to targetValue and the second to zero.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flashAndResetJob(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
    resetAnimatable: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>
) {
    delay(4000)
    visibleState.value = false
    animatable.snapTo(targetValue)
    resetAnimatable.snapTo(0f)
}
