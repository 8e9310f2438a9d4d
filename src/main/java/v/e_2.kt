package v

import androidx.compose.animation.core.Animatable

/** Compose's Animatable(Float) factory under the name the lowered lines call. */
object e_2 {
    @JvmStatic
    fun a(initialValue: Float) = Animatable(initialValue)
}
