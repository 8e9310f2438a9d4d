/*
 * Holds the Context and the IO dispatcher used for MediaStore queries, and resolves the image and
 * video collection URIs once, at construction. From Android 10 each URI is the external-volume URI
 * from getContentUri, and on older versions it is the EXTERNAL_CONTENT_URI constant.
 */
package app.coroutine

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.content.model.MediaFileEntity as MediaItem
import oq.CoroutineDispatcher
import oq.withContext

class VideoRepository(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher
) {
    val imageUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    val videoUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Runs queryMediaStore on ioDispatcher, passing limit and offset last. MediaItem here is the
     * imported alias for MediaFileEntity.
     */
    suspend fun queryVideos(limit: Int, offset: Int, minDateModified: Long? = null, bucketId: String? = null): List<MediaItem> = withContext(ioDispatcher) { queryMediaStore(this@VideoRepository, minDateModified, bucketId, limit, offset) }

}
