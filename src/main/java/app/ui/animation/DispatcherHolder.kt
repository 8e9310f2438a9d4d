package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An animated progress that SuspendBlock kind 13 jumps to its end (nothing starts that kind yet). */
interface DispatcherHolder {
    val progress: Animatable<Float, AnimationVector1D>
}
