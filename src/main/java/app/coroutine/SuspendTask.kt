package app.coroutine

import syncmodel.SyncEntry

/** Syncs entries with their store (the merged tasks 13 and 14 run one sync each). */
interface SuspendTask {
    suspend fun syncAll(entries: List<*>)

    suspend fun sync(entry: SyncEntry)
}
