package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Suspends while the animatable springs back to zero at a very low stiffness, so the return is
 * slow.
 */
suspend fun resetAnimationJob(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0f, spring(stiffness = 50f))
}
