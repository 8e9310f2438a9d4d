/*
 * run builds a shared source through W.b_2.B and c0_2.k from IndexSupplier(listState, 1), then
 * passes a StateCollector that writes to state into its b.
 */
package app.ui.media

import E.D_2
import Va.c0_2
import W.d0_2
import ai.avatars.screen.IndexSupplier

class PlayerStateLoader(
    private val listState: D_2,
    private val state: d0_2
) {

    suspend fun run() {
        val shared = c0_2.k(W.b_2.B(IndexSupplier(this.listState, 1)))
        val collector = StateCollector(0, this.state)
        shared.b(collector)
    }
}
