/*
 * Adds two items to the row scope passed as p1: the max tier card first, then the lite tier card.
 * Both are built from the same enabled flag, tier list, size and state.
 */
package app.purchase

import app.dispatch.i1_2
import app.boost.coroutine.z1_2

class PurchaseTierRow(
    val enabled: Boolean,
    val tiers: List<Any>,
    val startSpacing: z1_2,
    val tierSize: Float,
    val onBuy: Function0<Unit>,
    val state: i1_2,
    val endSpacing: z1_2,
    val onRestore: Function0<Unit>,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        val lazyRowScope = p1 as z1.e_2
        val maxTierItem = PurchaseTierContent(enabled, tiers, startSpacing, tierSize, onBuy, state)
        z1.e_2.p(
            lazyRowScope,
            i3.r_2(-118701786, maxTierItem, true),
        )
        // onRestore becomes the lite card's onClick and onBuy becomes its onDetails, while the max
        // card gets onBuy as its last callback.
        val liteTierItem = LiteTierItem(enabled, tiers, endSpacing, tierSize, onRestore, onBuy, state)
        z1.e_2.p(
            lazyRowScope,
            i3.r_2(-633373795, liteTierItem, true),
        )
        return Unit
    }
}
