// Room's connection pool (androidx.room.coroutines.ConnectionPoolImpl): its writer and reader pools are private, so
// they are reached under this file's suppressions. Only app/coroutines/DeferredAction.java's default flag (Room's own
// timeout report, a library lambda that no app code builds) reads them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.room.coroutines.ConnectionPoolImpl

object RoomConnectionPools {
    /** The writer pool's connections, as Room's timeout report lists them. */
    @JvmStatic
    fun dumpWriters(pool: ConnectionPoolImpl, out: StringBuilder) = pool.writers.dump(out)

    /** The reader pool's connections, as Room's timeout report lists them. */
    @JvmStatic
    fun dumpReaders(pool: ConnectionPoolImpl, out: StringBuilder) = pool.readers.dump(out)
}
