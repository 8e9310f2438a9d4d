package navgraph.upscale

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import java.io.File

/**
 * Save and share of a finished video (the video upscale result), by the tree's rules for them:
 * SaveVideoAction exports the original file without a watermark into the media store's Movies
 * (SaveFileLambda's MediaStore branch: pending until written); share hands the file's FileProvider
 * URI (authority = the package name) to a chooser with a video type (MivoViaResultIntentHandler's ShareClick).
 */
object VideoResultActions {
    /** The saved video's content URI, or null when the media store took no row or no stream. */
    fun save(context: Context, video: File): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Video.VideoColumns.DISPLAY_NAME, "video_${System.currentTimeMillis()}.mp4")
            put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
        }
        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val item = resolver.insert(collection, values) ?: return null
        val out = resolver.openOutputStream(item) ?: return null
        out.use { stream -> video.inputStream().use { it.copyTo(stream) } }
        values.clear()
        values.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
        resolver.update(item, values, null, null)
        return item
    }

    /** False when the file can't be shared (outside the provider's paths, no app to share with). */
    fun share(context: Context, videoUri: Uri): Boolean = try {
        val contentUri = FileProvider.getUriForFile(context, context.packageName, videoUri.toFile())
        ShareCompat.IntentBuilder(context).setType("video/*").addStream(contentUri).startChooser()
        true
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
}
