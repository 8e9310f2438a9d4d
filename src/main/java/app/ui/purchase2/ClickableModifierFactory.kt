/*
 * Builds a clickable modifier for one click mode. It first takes a value from z_2.c, or from
 * wj.c_2.b(0L, composer) when z_2.c returns q_2.a. It then maps mode to a click mode and wraps
 * onClick, enabled and that value in a DebouncedClickAction, which n_2.k attaches to the incoming
 * modifier.
 */
package app.ui.purchase2

import app.dispatch.q_2
import app.dispatch.r1_2
import app.dispatch.w_2
import o3.p_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.n_2
import app.boost.coroutine.z_2

class ClickableModifierFactory(
    @JvmField val interactionSource: v1.k?,
    @JvmField val indication: g1_2?,
    @JvmField val onClick: Function1<Any?, Any?>?,
    @JvmField val enabled: Boolean,
    @JvmField val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be a p_2 and p2 a w_2; p3 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as p_2
        val composer = p2 as w_2
        val remembered = z_2.c(-1086590277, 1849434622, composer)
        val lastClickTime = (if (remembered === q_2.a) wj.c_2.b(0L, composer) else remembered) as r1_2?
        composer.p(false)
        // Modes 0 and 1 keep their own click mode, every other mode uses 3.
        val clickMode = when (mode) {
            0 -> 0
            1 -> 1
            else -> 3
        }
        val clickAction = DebouncedClickAction(lastClickTime, onClick, enabled, clickMode)
        // Only the modifier, interaction source, indication and the debounced action vary; the
        // true and both nulls are the same for every instance.
        val clickable = n_2.k(modifier, interactionSource, indication, true, null, null, clickAction)
        composer.p(false)
        return clickable
    }
}
