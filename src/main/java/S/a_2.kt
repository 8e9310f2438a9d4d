package S

import androidx.compose.foundation.interaction.PressInteraction
import s.C_2

/**
 * A ripple node as DispatchingCollector kind 9 (a copy of Compose's ripple state layer; nothing
 * builds it) reads it: [w] whether it has its size, [x] the presses that wait for it, [t] its
 * state layer (made on the first hover, focus or drag), [s] the ripple alphas, [p] whether it is
 * bounded; I0 handles a press.
 */
abstract class a_2 {
    @JvmField var w: Boolean = false
    @JvmField val x: C_2 = C_2()
    @JvmField var t: B0.x_2? = null
    @JvmField var s: Function0<b_2>? = null
    @JvmField var p: Boolean = false

    abstract fun I0(interaction: PressInteraction)
}
