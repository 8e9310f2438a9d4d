package app.gallery

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.common.AppUtils
import java.io.File

/** The file behind a file: Uri (the results the app keeps are files). */
fun AppUtils.uriToFile(uri: Uri): File {
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
    return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
}

/** The watermarked copy of a result, as a temporary file. */
fun storage.TemporaryFileSaver.saveBitmap(bitmap: Bitmap): File = save(bitmap)

/**
 * Saves the image before Android Q: a copy in the public Pictures folder, registered in the media
 * store by its path.
 */
class LegacyImageSaveCoroutine(private val saver: MediaSaver, private val file: File) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke(): SaveResult {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val target = file.copyTo(File(dir, MediaSaver.buildFileName(saver, file.name)))
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, target.absolutePath)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        val uri = saver.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return SaveFailure()
        return SaveSuccess(uri)
    }
}

/**
 * Saves the video before Android Q: a copy in the public Movies folder, registered in the media
 * store by its path.
 */
class LegacyVideoSaveCoroutine(private val saver: MediaSaver, private val file: File) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke(): SaveResult {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val target = file.copyTo(File(dir, MediaSaver.buildFileName(saver, file.name)))
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, target.absolutePath)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        val uri = saver.context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return SaveFailure()
        return SaveSuccess(uri)
    }
}
