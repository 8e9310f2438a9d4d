package room

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext

/** A Room database as SharedUtils' transaction and query helpers use it, over Room's public API. */
class Database(@JvmField val room: RoomDatabase) {
    /** Built on a SupportSQLiteOpenHelper (Room's compatibility mode): its openHelper is there. */
    fun isCompatMode(): Boolean = runCatching { room.openHelper }.isSuccess

    fun isOpen(): Boolean = room.isOpen

    /** The open helper hands out no pooled connections of its own. */
    fun supportsConnections(): Boolean = false

    val coroutineScope: CoroutineScope get() = room.getCoroutineScope()

    /** The context transactions run in: the database's scope on its transaction executor. */
    val transactionContext: CoroutineContext
        get() = room.getCoroutineScope().coroutineContext + room.transactionExecutor.asCoroutineDispatcher()

    val openHelper: SupportSQLiteOpenHelper get() = room.openHelper

    fun assertNotMainThread() = room.assertNotMainThread()

    fun assertNotSuspendingTransaction() = room.assertNotSuspendingTransaction()

    /** Runs [block] on a reader ([readOnly]) or writer connection. */
    suspend fun useConnection(readOnly: Boolean, block: suspend (Transactor) -> Any?): Any? =
        if (readOnly) room.useReaderConnection(block) else room.useWriterConnection(block)

    @Suppress("UNUSED_PARAMETER")
    fun runOnConnection(connection: Transactor, block: (Any?) -> Any?, inTransaction: Boolean, readOnly: Boolean): Any? = block(connection)

    /** Runs [block], in a transaction when [inTransaction]. */
    @Suppress("UNUSED_PARAMETER")
    fun runInTransaction(block: (Any?) -> Any?, readOnly: Boolean, inTransaction: Boolean): Any? =
        if (inTransaction) room.runInTransaction(Callable { block(null) }) else block(null)
}
