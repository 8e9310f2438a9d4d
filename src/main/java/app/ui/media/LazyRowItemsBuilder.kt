/*
 * Registers one lazy entry per element of items on the E.h_2 receiver, keyed by Ae.v_2 with
 * argument 7. Each entry is drawn by a ListItemsLambda built from spacing, itemWidth, content,
 * onSelect and state; unlike LazyPlayerRowBuilder, it carries no player.
 */
package app.ui.media

import W.d0_2

class LazyRowItemsBuilder(
    private val items: List<Any>,
    private val spacing: Float,
    private val itemWidth: Float,
    private val content: Fe.b_2,
    private val onSelect: () -> Unit,
    private val state: d0_2
) : (Any) -> Unit {

    override fun invoke(receiver: Any) {
        val scope = receiver as E.h_2
        val count = this.items.size
        val keyProvider = Ae.v_2(7, this.items)
        val itemProvider = this.onSelect
        val gridState = this.state
        val start = this.spacing
        val width = this.itemWidth
        val contentBuilder = this.content
        val rowContent = ListItemsLambda(this.items, start, width, contentBuilder, itemProvider, gridState)
        scope.n(count, null, keyProvider, e0.d_2(-1091073711, rowContent, true))
    }
}
