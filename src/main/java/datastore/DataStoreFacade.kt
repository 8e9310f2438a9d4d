package datastore

/** A data store over its file: the file's version counter and the cache of the last written value. */
class DataStoreFacade(val fileStore: FileDataStore) {
    val cache: SnapshotCache = SnapshotCache()

    /** The last snapshot written. */
    class SnapshotCache {
        @Volatile
        var current: StoreSnapshot? = null
            private set

        fun update(snapshot: StoreSnapshot) {
            current = snapshot
        }
    }
}
