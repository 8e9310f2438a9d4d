/*
 * Chooses primaryItems or secondaryItems by showPrimary and passes the chosen list's size, an
 * IndexedLambda and a row renderer to p0.n.
 */
package app.ui2

import lambdas.IndexedLambda

internal class ItemsListBlock(
    private val showPrimary: Boolean,
    private val primaryItems: List<ListEntry>,
    private val secondaryItems: List<ListEntry>
) : (E.h_2) -> Unit {

    override fun invoke(p0: E.h_2) {
        val items = if (showPrimary) primaryItems else secondaryItems
        val size = items.size
        val f = IndexedLambda(11, items)
        // Variant 0 of DispatchLambda4 reads entries from this same list by index, so it must be
        // the list whose size is passed.
        val f2 = DispatchLambda4(0, items)
        p0.n(size, null, f, e0.d_2(-632812321, f2, true))
    }
}
