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
    suspend operator fun invoke(): SaveResult =
        legacySave(saver, file, Environment.DIRECTORY_PICTURES, "image/jpeg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
}

/**
 * Saves the video before Android Q: a copy in the public Movies folder, registered in the media
 * store by its path.
 */
class LegacyVideoSaveCoroutine(private val saver: MediaSaver, private val file: File) {
    suspend operator fun invoke(): SaveResult =
        legacySave(saver, file, Environment.DIRECTORY_MOVIES, "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
}

/** [file] copied into the public folder [type], registered in the media store's [collection] by its path. */
@Suppress("DEPRECATION")
private fun legacySave(saver: MediaSaver, file: File, type: String, mime: String, collection: android.net.Uri): SaveResult {
    val dir = Environment.getExternalStoragePublicDirectory(type).apply { mkdirs() }
    val target = file.copyTo(File(dir, MediaSaver.buildFileName(saver, file.name)))
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DATA, target.absolutePath)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
    }
    val uri = saver.context.contentResolver.insert(collection, values) ?: return SaveFailure()
    return SaveSuccess(uri)
}
