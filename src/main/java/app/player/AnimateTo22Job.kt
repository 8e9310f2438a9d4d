/*
 * Suspends until the animatable reaches 22 with its default animation spec.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateTo22Job(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(22f)
}
