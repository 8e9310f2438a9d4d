/*
 * Works as a Paging RemoteMediator that fetches pages of videos from VideoRepository and writes
 * them to the local table through MediaFileDao, narrowed to one category when a non-empty category
 * is given. initialize asks for a first refresh only when the matching stored count is zero. load
 * wraps loadPage so that any exception is logged and returned as MediatorResult.Error instead of
 * being thrown. On append, loadPage uses the stored row count as the next fetch offset, so the
 * position follows what has already been saved.
 */
package app.coroutine

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.content.actions.MediaFileDao
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import timber.log.Timber

/**
 * Same paging as MediaPageLoader, but without face handling; a named category filters the fetch as
 * it does the stored-row count.
 */
@OptIn(ExperimentalPagingApi::class)
class MediaCategoryRefreshCheck(
    private val appDatabase: MainDatabase,
    private val mediaFileDao: MediaFileDao,
    private val mediaContentProvider: VideoRepository,
    private val category: String?
) : RemoteMediator<Int, Any>() {

    override suspend fun initialize(): InitializeAction {
        // Null and the empty string both mean no filter, the same rule loadPage uses, so this
        // count covers the rows a fetch would return.
        val count = if (category != null && category != "") {
            appDatabase.withTransaction { mediaFileDao.getVideoCountByCategorySuspend(category) }
        } else {
            appDatabase.withTransaction { mediaFileDao.getVideoCountSuspend() }
        }
        // An empty table forces a refresh; any stored row lets existing data show without
        // refetching.
        return if (count == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = try {
        loadPage(loadType, state)
    } catch (error: Exception) {
        Timber.e(error, "MediaCategoryRefreshCheck.load failed")
        MediatorResult.Error(throwable = error)
    }

    private suspend fun loadPage(
        loadType: LoadType,
        state: PagingState<Int, Any>
    ): MediatorResult {
        Timber.w("loadPage: loadType=$loadType")

        // The offset for an append is the number of stored matching rows, e.g. 40 saved rows with
        // pageSize 20 gives offset 40, limit 20.
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            // Refresh always starts at offset 0, so there is never anything before it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                if (category != null && category != "") {
                    appDatabase.withTransaction { mediaFileDao.getVideoCountByCategorySuspend(category) }
                } else {
                    appDatabase.withTransaction { mediaFileDao.getVideoCountSuspend() }
                }
            }
        }

        Timber.w("fetch: config=${state.config}")
        val limit = state.config.pageSize
        val videos = mediaContentProvider.queryVideos(
            limit = limit, offset = offset, filterByCategory = category?.takeIf { it != "" }
        )

        Timber.w("fetch: count=${videos.size}")
        // An empty refresh is not stopped here: it inserts nothing and ends paging below because 0
        // is less than limit.
        if (videos.isEmpty() && loadType == LoadType.APPEND) {
            Timber.w("append: end of gallery")
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        appDatabase.withTransaction { mediaFileDao.insertFavoriteIds(videos) }

        Timber.w("load done: returned=${videos.size}")
        // A short page ends paging, e.g. limit 20 with 12 videos returned.
        return MediatorResult.Success(endOfPaginationReached = videos.size < limit)
    }
}
