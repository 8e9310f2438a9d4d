/*
 * Works as a Paging RemoteMediator that fetches video pages from VideoRepository and writes them
 * through MediaFileDao, with extra face work before saving. Built-in album names and the empty
 * string fetch without a category filter. For any other category, the filtered stored count
 * becomes the append offset. Outside Faces, each page schedules face detection and is saved as
 * fetched. For Faces, the page is passed through detectFaces and the returned list is saved.
 * Because that list can differ in size from the fetched page, the Faces offset is kept in memory
 * in facesOffset rather than read from the table.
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
 * Fills the local table page by page, taking the stored row count as the next offset;
 * for Faces, once a page is fetched, the rows fetched so far are the next offset.
 */
@OptIn(ExperimentalPagingApi::class)
class MediaPageLoader(
    private val appDatabase: MainDatabase,
    private val mediaFileDao: MediaFileDao,
    private val mediaContentRepository: MediaSyncManager,
    private val mediaContentProvider: VideoRepository,
    private val category: String?
) : RemoteMediator<Int, Any>() {

    /**
     * Null until a Faces page has been fetched; afterwards it holds the offset just used plus the
     * number fetched, and it lasts only as long as this instance.
     */
    private var facesOffset: Int? = null

    override suspend fun initialize(): InitializeAction {
        // Counts every stored row, whatever the category, so any saved row skips the first
        // refresh.
        val count = appDatabase.withTransaction { mediaFileDao.getVideoCountSuspend() }
        return if (count == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = try {
        loadPage(loadType, state)
    } catch (error: Exception) {
        Timber.e(error, "MediaPageLoader.load failed")
        MediatorResult.Error(throwable = error)
    }

    private suspend fun loadPage(
        loadType: LoadType,
        state: PagingState<Int, Any>
    ): MediatorResult {
        Timber.w("loadPage: loadType=$loadType")

        // Built-in albums and the empty name are queried without a category filter.
        val categoryFilter = category?.takeIf { it != "Recents" && it != "" && it != "Faces" && it != "Favorites" }
        val isFaces = category == "Faces"
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // For Faces, facesOffset wins once set, e.g. a refresh that fetched 20 and saved 5
            // gives offset 20 rather than the table count; before that, the whole table count is
            // used.
            LoadType.APPEND -> {
                if (categoryFilter != null) {
                    appDatabase.withTransaction { mediaFileDao.getVideoCountByCategorySuspend(categoryFilter) }
                } else {
                    (if (isFaces) facesOffset else null)
                        ?: appDatabase.withTransaction { mediaFileDao.getVideoCountSuspend() }
                }
            }
        }

        Timber.w("fetch: config=${state.config}")
        val limit = state.config.pageSize
        val videos = mediaContentProvider.queryVideos(
            limit = limit, offset = offset, filterByCategory = categoryFilter
        )
        Timber.w("fetch: count=${videos.size}")
        // Set before the empty check, so a refresh resets it to 0 plus the page size.
        if (isFaces) facesOffset = offset + videos.size

        if (videos.isEmpty() && loadType == LoadType.APPEND) {
            Timber.w("append: end of gallery")
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        // Outside Faces, rows are saved unchanged and face detection is only scheduled; in Faces,
        // detection runs now and its result is what gets stored.
        val savedVideos = if (!isFaces) {
            mediaContentRepository.scheduleFaceDetection()
            videos
        } else {
            mediaContentRepository.detectFaces(videos)
        }

        appDatabase.withTransaction { mediaFileDao.insertFavoriteIds(savedVideos) }

        Timber.w("load done: returned=${savedVideos.size}")
        // The end is judged by the fetched page, not by the saved list.
        return MediatorResult.Success(endOfPaginationReached = videos.size < limit)
    }
}
