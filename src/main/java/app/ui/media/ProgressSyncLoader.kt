/*
 * Works like PlayerStateLoader, but uses IndexSupplier argument 2 and collects through
 * DispatchingCollector(4, onEmpty, state), which also receives onEmpty.
 */
package app.ui.media

import E.D_2
import Va.c0_2
import W.d0_2
import ai.avatars.screen.DispatchingCollector
import ai.avatars.screen.IndexSupplier

class ProgressSyncLoader(
    private val listState: D_2,
    private val onEmpty: () -> Unit,
    private val state: d0_2
) {
    suspend fun run() {
        val shared = c0_2.k(W.b_2.B(IndexSupplier(this.listState, 2)))
        val collector = DispatchingCollector(4, this.onEmpty, this.state)
        shared.b(collector)
    }
}
