/*
 * A composed modifier factory. It remembers a state holder, creating one from 0L when the slot
 * yields `q_2.a`. It then returns the base modifier passed through `r1.n_2.k` with the shape, the
 * painter state and a `PaddedDrawLambda` built from that holder, `onLayout` and `cacheSize`.
 */
package app.collection

import app.dispatch.q_2
import app.dispatch.r1_2
import app.dispatch.w_2
import gesture.PaddedDrawLambda
import o3.p_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.z_2

class PaddedDrawModifier(
    val shape: v1.k,
    val painterState: g1_2,
    val onLayout: (Int) -> Unit,
    val cacheSize: Int
) : Function3<Any?, Any?, Any?, p_2> {
    override fun invoke(
        receiver: Any?,
        modifier: Any?,
        composableContext: Any?
    ): p_2 {
        val baseModifier = receiver as p_2
        modifier as w_2
        (composableContext as Number).toInt()
        val sizeState = z_2.c(-1086590277, 1849434622, modifier)
        val resultState = (if (sizeState === q_2.a) wj.c_2.b(0L, modifier) else sizeState) as r1_2
        // Each `p(false)` closes a group the composer opened, and both calls are needed to keep
        // the groups balanced.
        modifier.p(false)
        val onClick = PaddedDrawLambda(resultState, onLayout, cacheSize, 3)
        val result = r1.n_2.k(baseModifier, shape, painterState, true, null, null, onClick)
        modifier.p(false)
        return result
    }
}
