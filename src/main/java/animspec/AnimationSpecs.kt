package animspec

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/** Animation specs of the screen transitions. */
object AnimationSpecs {
    /**
     * A spring of [stiffness] stopping within [visibilityThreshold]; [defaults] is the compiler's
     * mask of defaulted parameters (bit 0 the damping ratio, bit 1 the stiffness).
     */
    @JvmStatic
    fun spec(stiffness: Float, visibilityThreshold: IntOffset, defaults: Int): FiniteAnimationSpec<IntOffset> =
        spring(
            stiffness = if ((defaults and 2) != 0) Spring.StiffnessMedium else stiffness,
            visibilityThreshold = visibilityThreshold,
        )
}
