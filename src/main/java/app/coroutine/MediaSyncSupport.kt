package app.coroutine

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.content.actions.FavoriteProjection
import app.photo.IMAGE_MIME_TYPES
import kotlinx.coroutines.CoroutineDispatcher

// The members of MediaSyncManager and VideoRepository that the sync reads under other names.

val MediaSyncManager.context: Context get() = applicationContext

val VideoRepository.imagesUri: Uri get() = imageUri

val VideoRepository.videosUri: Uri get() = videoUri

val VideoRepository.dispatcher: CoroutineDispatcher get() = ioDispatcher

private val imageSelection = IMAGE_MIME_TYPES.joinToString(" or ") { "mime_type = ?" }

/** Each device image's id and favourite flag (IS_FAVORITE, API 30+). */
fun VideoRepository.fetchFavoriteStatus(): List<FavoriteProjection> {
    val result = ArrayList<FavoriteProjection>()
    context.contentResolver.query(
        imageUri, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.IS_FAVORITE), imageSelection, IMAGE_MIME_TYPES, null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            if (!cursor.isNull(0)) result.add(FavoriteProjection(cursor.getLong(0), cursor.getInt(1) == 1))
        }
    }
    return result
}

/** The device's image folders (bucket names), each once, in the order of their newest image. */
fun VideoRepository.fetchAvailableFolders(): List<String> {
    val folders = LinkedHashSet<String>()
    context.contentResolver.query(
        imageUri, arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME), imageSelection, IMAGE_MIME_TYPES,
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            if (!cursor.isNull(0)) folders.add(cursor.getString(0))
        }
    }
    return folders.toList()
}
