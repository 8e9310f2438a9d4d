package app.database

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Pages of the rows that [query] selects, read with LIMIT/OFFSET by [read]; a change to any of [tables]
 * invalidates the source, as Room's paging sources do.
 */
open class RawQueryPagingSource<T : Any>(
    private val query: RoomRawQuery,
    private val database: RoomDatabase,
    tables: Array<String>,
    private val read: (SQLiteStatement) -> List<T>
) : PagingSource<Int, T>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        val rows = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM (${query.sql}) LIMIT ? OFFSET ?").use { statement ->
                query.getBindingFunction().invoke(statement)
                val argumentCount = query.sql.count { it == '?' }
                statement.bindLong(argumentCount + 1, params.loadSize.toLong())
                statement.bindLong(argumentCount + 2, offset.toLong())
                read(statement)
            }
        }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size
        )
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
