package photos

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's newest gallery photos, for the walkthrough pages that show the user's own images:
 * [firstPhotos] the newest [PAGE_SIZE], [secondPhotos] the next ones. Empty until [load] runs
 * with read access granted.
 */
class UserPhotosProvider(private val contentResolver: ContentResolver) {
    val photoUris = MutableStateFlow<List<Uri>>(emptyList())
    private val first = MutableStateFlow<List<Uri>>(emptyList())
    private val second = MutableStateFlow<List<Uri>>(emptyList())
    val firstPhotos: StateFlow<List<Uri>> = first
    val secondPhotos: StateFlow<List<Uri>> = second

    fun load() {
        val uris = mutableListOf<Uri>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        runCatching {
            contentResolver.query(
                collection,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )?.use { cursor ->
                while (cursor.moveToNext() && uris.size < 2 * PAGE_SIZE) {
                    uris += ContentUris.withAppendedId(collection, cursor.getLong(0))
                }
            }
        }
        photoUris.value = uris
        photosFlow.value = uris.map(Uri::toString)
        first.value = uris.take(PAGE_SIZE)
        second.value = uris.drop(PAGE_SIZE)
    }

    /** The same photos as strings, and which of them home shows (home's selected photo). */
    val photosFlow = MutableStateFlow<List<String>>(emptyList())
    val selectedIndexState = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> get() = selectedIndexState

    fun getPhotos(): List<String> = photosFlow.value

    companion object {
        const val PAGE_SIZE = 3
    }
}
