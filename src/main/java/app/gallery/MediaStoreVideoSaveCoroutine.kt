/*
 * Publishes a video file to the Movies folder through MediaStore as an MP4 entry. It inserts the
 * entry as pending, copies the bytes, then resets the flag, the same order as the image saver.
 */
package app.gallery

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import app.io.copyBufferSize
import app.photo.copyStream
import java.io.File

class MediaStoreVideoSaveCoroutine(
    private val saver: MediaSaver,
    private val file: File
) {
    suspend operator fun invoke(): SaveResult {
        val collection =
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                ?: MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val resolver = saver.context.contentResolver

        val values = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaSaver.buildFileName(saver, file.nameWithoutExtension)
            )
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            // IS_PENDING 1 keeps other apps from seeing the entry until the copy finishes and the
            // flag is reset below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val uri = resolver.insert(collection, values) ?: return SaveFailure()
        val out = resolver.openOutputStream(uri) ?: return SaveFailure()

        // use closes the output stream after the copy, even if the copy throws, and before the
        // pending flag is cleared.
        out.use { copyStream(file.inputStream(), it, copyBufferSize(saver.performanceConfig)) }

        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)

        return SaveSuccess(uri)
    }
}
