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
}
