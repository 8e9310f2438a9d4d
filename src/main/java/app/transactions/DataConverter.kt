package app.transactions

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The preset DAOs' query run. */
object DataConverter {
    /**
     * Runs [block] on a connection of [database] (read-only or not, in a transaction or not), as Room's
     * performSuspending does, for the caller's [continuation]: its result, or COROUTINE_SUSPENDED.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun execute(continuation: Continuation<*>, database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        suspend { androidx.room.util.performSuspending(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
