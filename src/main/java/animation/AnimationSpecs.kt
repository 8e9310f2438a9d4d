package animation

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring as composeSpring

/** Compose's animation-spec factories in the form the tree's lowered code calls them (a defaults mask last). */
object AnimationSpecs {
    /**
     * Compose's spring(dampingRatio, stiffness, visibilityThreshold) with the caller's defaults mask:
     * bit 0 takes the default damping ratio, bit 1 the default stiffness, bit 2 no visibility threshold.
     */
    @JvmStatic
    fun spring(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = composeSpring(
        Spring.DampingRatioNoBouncy,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

    /** spring(dampingRatio, stiffness, visibilityThreshold) with the caller's defaults mask (bits 0-2). */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = composeSpring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

    /** Int's vector converter. */
    @JvmField
    val intConverter: androidx.compose.animation.core.TwoWayConverter<Int, androidx.compose.animation.core.AnimationVector1D> =
        Int.VectorConverter

    /** Animatable(initial). */
    @JvmStatic
    fun animatable(initial: Float): AnimatedFloat = AnimatedFloat(initial)

    /** tween(durationMillis) of a Float (a pager's scroll). */
    @JvmStatic
    fun tween(durationMillis: Int): androidx.compose.animation.core.TweenSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis)
}
