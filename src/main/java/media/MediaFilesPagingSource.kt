package media

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import app.content.model.MediaFileEntity

/**
 * Pages of the gallery files that [query] selects (PurchaseUi.mediaFilesPagingSource), read with LIMIT/OFFSET;
 * a change to any of [tables] invalidates the source, as Room's paging sources do.
 */
class MediaFilesPagingSource(
    private val dao: dao.MediaFileDao,
    private val query: RoomRawQuery,
    private val database: RoomDatabase,
    tables: Array<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : PagingSource<Int, MediaFileEntity>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFileEntity> {
        val offset = params.key ?: 0
        val rows = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM (${query.sql}) LIMIT ? OFFSET ?").use { statement ->
                query.getBindingFunction().invoke(statement)
                val argumentCount = query.sql.count { it == '?' }
                statement.bindLong(argumentCount + 1, params.loadSize.toLong())
                statement.bindLong(argumentCount + 2, offset.toLong())
                dao.readMediaFiles(statement)
            }
        }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size
        )
    }

    override fun getRefreshKey(state: PagingState<Int, MediaFileEntity>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
