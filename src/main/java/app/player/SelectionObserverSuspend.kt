@file:Suppress("UNCHECKED_CAST")

package app.player

import androidx.lifecycle.n0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0 gives the pinned-id observer; any other kind gives the IO task. The argument is ignored.
 */
fun selectionObserverSuspend(owner: PlayerPoolViewModel, kind: Int): suspend (Any?) -> Unit {
    if (kind == 0) {
        // Reassigns the players whenever the pinned ids change
        return { owner.syncPlayers() }
    }
    // Runs the owner's background task on the IO dispatcher
    return {
        withContext(Dispatchers.IO, n0_2(14, owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
