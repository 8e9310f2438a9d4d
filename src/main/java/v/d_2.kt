package v

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D

/**
 * Compose's Animatable of an Offset as DispatchingCollector kind 5 (a copy of a Compose animated
 * offset; nothing builds it) reads it: d() its value, f(value) snaps to a value.
 */
class d_2(@JvmField val animatable: Animatable<androidx.compose.ui.geometry.Offset, AnimationVector2D>) {
    fun d(): Any = o0.b_2.of(animatable.value)

    suspend fun f(value: o0.b_2) {
        animatable.snapTo(value.toOffset())
    }
}
