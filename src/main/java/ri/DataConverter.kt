// Room's database calls under the shrunk names the lowered code uses.
package ri

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object DataConverter {
    /** Runs [block] on a connection of [database] (Room's performSuspending). */
    @JvmStatic
    suspend fun <R> convert(database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(database, isReadOnly, inTransaction, block)

    /** The same call under the name app.avatars.jobs.AvatarSuspendWorker kind 0 uses; its block's result is the caller's type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> performQuery(database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): R =
        performSuspending(database, isReadOnly, inTransaction, block) as R
}
