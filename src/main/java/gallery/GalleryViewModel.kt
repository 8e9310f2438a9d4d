package gallery

import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import gallery.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home's gallery: the device's photos (or videos, [showVideos]) of the album [albumName] ("Recents":
 * all of them), newest first, in pages ([pagedMedia]); [loading] while a reload runs. It reloads when
 * the media store changes ([mediaObserver]) and when [refresh] or [reloadMedia] asks.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class GalleryViewModel(val application: Application) : ViewModel() {
    val showVideos = MutableStateFlow(false)
    val albumName = MutableStateFlow("Recents")

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** Bumped to make the pages again: home's gallery effect refreshes its paged items on each value. */
    private val generation = MutableStateFlow(0)
    val uiState: StateFlow<Int> = generation.asStateFlow()

    val pagedMedia: Flow<PagingData<GalleryItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { MediaPagingSource(showVideos.value) }.flow

    /** Watches the media store, so new or deleted media show up. */
    var mediaObserver: ContentObserver? = null

    /** Links of home's content are opened by the system (the browser or the app they name). */
    val urlHandler = UrlHandler(application)

    init {
        registerObserver()
    }

    /** The pages are made again ([showLoading]: with the loading state while the first page is read). */
    fun refresh(showLoading: Boolean) {
        if (showLoading) loadingState.value = true
        generation.value += 1
        if (showLoading) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) { MediaPagingSource(showVideos.value).count(application) }
                loadingState.value = false
            }
        }
    }

    /** The media kind or album changed: the observer follows the new kind, and the pages are made again. */
    fun reloadMedia() {
        registerObserver()
        refresh(true)
    }

    private fun registerObserver() {
        if (mediaObserver != null) return
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) = refresh(false)
        }
        runCatching { application.contentResolver.registerContentObserver(collection(showVideos.value), true, observer) }
        mediaObserver = observer
    }

    override fun onCleared() {
        mediaObserver?.let { application.contentResolver.unregisterContentObserver(it) }
        mediaObserver = null
    }

    private inner class MediaPagingSource(private val videos: Boolean) : PagingSource<Int, GalleryItem>() {
        override fun getRefreshKey(state: PagingState<Int, GalleryItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryItem> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val items = query(offset, params.loadSize)
            LoadResult.Page(items, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (items.size < params.loadSize) null else offset + items.size)
        }

        fun count(app: Application): Int = runCatching {
            app.contentResolver.query(collection(videos), arrayOf(MediaStore.MediaColumns._ID), null, null, null)?.use { it.count }
        }.getOrNull() ?: 0

        private fun query(offset: Int, limit: Int): List<GalleryItem> {
            val collection = collection(videos)
            val album = albumName.value.takeIf { it != "Recents" }
            val items = ArrayList<GalleryItem>()
            runCatching {
                application.contentResolver.query(
                    collection,
                    arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME),
                    album?.let { "${MediaStore.MediaColumns.BUCKET_DISPLAY_NAME} = ?" },
                    album?.let { arrayOf(it) },
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC",
                )?.use { cursor ->
                    if (!cursor.moveToPosition(offset)) return@use
                    do {
                        val id = cursor.getLong(0)
                        val uri = ContentUris.withAppendedId(collection, id)
                        items += GalleryItem(id, GalleryItem.Info(cursor.getLong(1) * 1000), GalleryItem.Source(uri), cursor.getString(2), if (videos) durationOf(uri) else 0L)
                    } while (items.size < limit && cursor.moveToNext())
                }
            }
            return items
        }

        private fun durationOf(uri: Uri): Long = runCatching {
            application.contentResolver.query(uri, arrayOf(MediaStore.Video.VideoColumns.DURATION), null, null, null)?.use {
                if (it.moveToFirst()) it.getLong(0) else 0L
            }
        }.getOrNull() ?: 0L
    }

    private fun collection(videos: Boolean): Uri =
        if (videos) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    private companion object {
        const val PAGE_SIZE = 30
    }
}
