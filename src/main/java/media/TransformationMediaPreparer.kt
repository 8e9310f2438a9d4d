package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import imageprep.TransformationImagePreparer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Makes the files a transformation uploads: a photo scaled down and re-encoded (smaller on each
 * failed upload) with the bitmap that was sent, or a copy of a video.
 */
class TransformationMediaPreparer(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    private val imagePreparer: TransformationImagePreparer,
) {

    /** The prepared photo file and its bitmap, or null when the photo can't be read. */
    suspend fun preparePhoto(uri: Uri, isSkipped: Boolean, attempts: Int): Pair<File, Bitmap>? {
        val file = imagePreparer.preparePhoto(uri, attempts) ?: return null
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        return file to bitmap
    }

    /** A copy of the video in the cache, keeping its extension (mp4 when it has none), or null. */
    fun prepareVideo(uri: Uri): File? = runCatching {
        val name = uri.lastPathSegment.orEmpty()
        val extension = name.substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 4 } ?: "mp4"
        val folder = File(context.cacheDir, "temporary_original_videos").apply { mkdirs() }
        val file = File(folder, "${UUID.randomUUID()}.$extension")
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri)
        input!!.use { source -> file.outputStream().use { source.copyTo(it) } }
        file
    }.getOrNull()

    /** The path of a new file with [extension] (".mp4", ".jpg", ...) in the folder of the copied videos. */
    fun createOutputPath(extension: String): String {
        val folder = File(context.cacheDir, "temporary_original_videos").apply { mkdirs() }
        return File(folder, "${UUID.randomUUID()}$extension").path
    }
}
