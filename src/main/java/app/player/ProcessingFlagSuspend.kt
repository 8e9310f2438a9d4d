/*
 * Builds a block that, under the pool's mutex, sets isProcessing for kind 0 and clears it
 * otherwise, then runs PlayerReleaseCoroutine with a matching kind on mainDispatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

fun processingFlagSuspend(owner: PlayerPoolViewModel, kind: Int): suspend CoroutineScope.() -> Unit {
    val processing = kind == 0
    return {
        owner.mutex.withLock {
            owner.isProcessing = processing
        }

        withContext(
            owner.mainDispatcher,
            PlayerReleaseCoroutine(owner, null, if (processing) 0 else 1) as suspend CoroutineScope.() -> Unit
        )
    }
}
