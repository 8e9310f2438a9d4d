/*
 * Builds a click modifier during composition. It remembers a state under fixed keys, creating it
 * with c_2.b(0L, c) when z_2.c returns the q_2.a marker. It then wraps onClick and that state in a
 * ThrottledAction variant picked by dummy, and passes the result with the interaction source and
 * indication to n_2.k on the incoming modifier.
 */
package app.ui2

import a3.p
import app.dispatch.q_2
import app.dispatch.r1_2
import app.dispatch.w_2
import app.purchase.ThrottledAction
import o3.p_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.n_2
import app.boost.coroutine.z_2
import v1.k
import wj.c_2

class ComposedModifierFactory(
    val interactionSource: k,
    val indication: g1_2,
    val onClick: () -> Unit,
    val dummy: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, n: Any?): Any? {
        val c = composer as w_2
        // Reuse the remembered state, or create it on first composition
        val remembered = z_2.c(-1086590277, 1849434622, c)
        val state = (if (remembered == q_2.a) c_2.b(0L, c) else remembered) as r1_2
        c.p(false)
        // Values 0, 10 and above put onClick first, values 1 to 9 put the state first, and every
        // value from 11 up shares code 21.
        val result = when (dummy) {
            0 -> ThrottledAction(onClick, state, 5)
            1 -> ThrottledAction(state, onClick, 7)
            2 -> ThrottledAction(state, onClick, 8)
            3 -> ThrottledAction(state, onClick, 9)
            4 -> ThrottledAction(state, onClick, 12)
            5 -> ThrottledAction(state, onClick, 13)
            6 -> ThrottledAction(state, onClick, 14)
            7 -> ThrottledAction(state, onClick, 15)
            8 -> ThrottledAction(state, onClick, 16)
            9 -> ThrottledAction(state, onClick, 17)
            10 -> ThrottledAction(onClick, state, 20)
            else -> ThrottledAction(onClick, state, 21)
        }
        val result2 = n_2.k((modifier as p_2), interactionSource, indication, true, null, null, result)
        c.p(false)
        return result2
    }
}
