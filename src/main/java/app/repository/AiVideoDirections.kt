package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.content.model.ContentType
import app.content.model.SavedContentEntity
import dao.SavedContentDao
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The Me screen's source of the user's generations (the saved_content table): paged by type, newest
 * first, and reloaded whenever the table changes.
 */
class AiVideoDirections(
    private val savedContentDao: SavedContentDao,
    private val database: RoomDatabase,
) {
    fun savedContent(type: ContentType): Flow<PagingData<SavedContentEntity>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { SavedContentPagingSource(type) }.flow

    /**
     * Removes the generations whose result file is gone from the device (a result stored as a file
     * path that no longer exists); results kept under a content URI are left as they are.
     */
    suspend fun cleanUpHistory() {
        val stale = savedContentDao.querySavedContent().filter { entity ->
            val path = entity.resultPath
            path != null && path.startsWith("/") && !File(path).exists()
        }
        savedContentDao.deleteSavedContent(stale.map { it.id })
    }

    private inner class SavedContentPagingSource(private val type: ContentType) : PagingSource<Int, SavedContentEntity>() {
        private val observer = object : InvalidationTracker.Observer(TABLE) {
            override fun onInvalidated(tables: Set<String>) {
                invalidate()
            }
        }

        init {
            database.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SavedContentEntity> {
            val offset = params.key ?: 0
            val rows = savedContentDao.savedContentPage(type, params.loadSize, offset)
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
            )
        }

        override fun getRefreshKey(state: PagingState<Int, SavedContentEntity>): Int? = null
    }

    private companion object {
        const val TABLE = "saved_content"
        const val PAGE_SIZE = 30
    }
}
