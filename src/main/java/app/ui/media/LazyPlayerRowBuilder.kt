/*
 * Registers one lazy entry per element of items on the E.h_2 receiver, keyed by Ae.v_2 with
 * argument 8. Each entry is drawn by an ExoPlayerItemLambda that shares the single player with
 * spacing, itemWidth, content, onClick and state.
 */
package app.ui.media

import W.d0_2
import androidx.media3.exoplayer.ExoPlayer
import kotlin.Unit

class LazyPlayerRowBuilder(
    private val items: List<Any>,
    private val spacing: Float,
    private val itemWidth: Float,
    private val content: Fe.b_2,
    private val player: ExoPlayer,
    private val onClick: () -> Unit,
    private val state: d0_2
) : (Any) -> Unit {

    override fun invoke(receiver: Any) {
        val scope = receiver as E.h_2
        val count = this.items.size
        val keyProvider = Ae.v_2(8, this.items)
        val itemProvider = this.onClick
        val gridState = this.state
        val start = this.spacing
        val width = this.itemWidth
        val contentBuilder = this.content
        val thisRef = this.player
        val rowContent = ExoPlayerItemLambda(this.items, start, width, contentBuilder, thisRef, itemProvider, gridState)
        // Passes a null second argument; the e0.d_2 wrapper takes the same constant as in
        // LazyRowItemsBuilder.
        scope.n(count, null, keyProvider, e0.d_2(-1091073711, rowContent, true))
    }
}
