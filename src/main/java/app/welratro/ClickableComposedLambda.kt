/*
 * Serves as a three-argument callback that takes a modifier and a composer, and looks up or
 * creates a remembered e0_2 seeded with 0L. It wraps that value with onClick in a ThrottledAction
 * whose variant is picked by kind, then returns androidx.compose.foundation.a_2.c applied to the
 * modifier with the stored interactionSource and indication. The third argument is never read.
 */
package app.welratro

import W.e0_2
import W.p
import app.render.DeferredAction
import app.purchase.ThrottledAction
import functions.arity.TripleArgFunction
import w.b0_2

class ClickableComposedLambda(
    val interactionSource: A.k_2,
    val indication: b0_2,
    val onClick: DeferredAction,
    val kind: Int,
) : TripleArgFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as i0.p_2
        val composer = p2 as W.o_2
        // A4.a_2.g returns W.k_2.a when nothing is stored yet, and only then does A4.a_2.d(0L,
        // composer) create the value, so later calls reuse the same one.
        val remembered = A4.a_2.g(-1086590277, -1497409314, composer)
        val lastClickTime = (if (remembered === W.k_2.a) A4.a_2.d(0L, composer) else remembered) as e0_2
        composer.p(false)
        // Each kind builds its own handler variant; some of them take the state first
        val action = when (kind) {
            0 -> ThrottledAction(onClick, lastClickTime, 0)
            1 -> ThrottledAction(lastClickTime, onClick, 1)
            2 -> ThrottledAction(onClick, lastClickTime, 2)
            3 -> ThrottledAction(onClick, lastClickTime, 3)
            4 -> ThrottledAction(onClick, lastClickTime, 4)
            5 -> ThrottledAction(lastClickTime, onClick, 5)
            6 -> ThrottledAction(onClick, lastClickTime, 6)
            7 -> ThrottledAction(onClick, lastClickTime, 7)
            8 -> ThrottledAction(lastClickTime, onClick, 8)
            9 -> ThrottledAction(onClick, lastClickTime, 9)
            10 -> ThrottledAction(lastClickTime, onClick, 10)
            11 -> ThrottledAction(onClick, lastClickTime, 11)
            12 -> ThrottledAction(lastClickTime, onClick, 14)
            13 -> ThrottledAction(lastClickTime, onClick, 15)
            14 -> ThrottledAction(lastClickTime, onClick, 16)
            15 -> ThrottledAction(lastClickTime, onClick, 17)
            else -> ThrottledAction(lastClickTime, onClick, 18)
        }
        val clickable = androidx.compose.foundation.a_2.c(
            modifier,
            interactionSource,
            indication,
            true,
            null,
            null,
            action,
        )
        composer.p(false)
        return clickable
    }
}
