package syncmodel

/** One entry that a SuspendTask syncs. */
interface SyncEntry
