/*
 * Serializes updates through one mutex and reads a version from the counter's target, which it
 * casts to an AtomicInteger. updateData waits for the lock and holds it for the whole transform,
 * while runWithLockFlag only tries the lock and runs its block either way.
 */
package datastore

import app.util.dispatch.MultiDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger

class FileDataStore(filePath: String) {
    val scope: Mutex = Mutex()
    val versionCounter: MultiDispatcher = MultiDispatcher(21)
    val storage: Flow<Unit> = flow { }

    fun getVersion(): Int = (versionCounter.target as AtomicInteger).get()

    suspend fun <R> updateData(transform: suspend () -> R): R {
        scope.lock()
        return try {
            transform()
        } finally {
            scope.unlock()
        }
    }

    // Runs the block whether or not the lock was free; it is told which.
    suspend fun <R> runWithLockFlag(function: suspend (Boolean) -> R): R {
        val locked: Boolean = scope.tryLock()
        return try {
            function(locked)
        } finally {
            // This call unlocks only when its own tryLock succeeded, so a lock that another caller
            // holds is left alone.
            if (locked) {
                scope.unlock()
            }
        }
    }
}
