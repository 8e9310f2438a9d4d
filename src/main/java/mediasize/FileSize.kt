package mediasize

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The size of the media behind uri in megabytes (content size column, or the file's length), or
 * null when it can't be read.
 */
fun getFileSizeInMb(context: Context, uri: Uri): Double? {
    val bytes: Long? = if (uri.scheme == null || uri.scheme == "file") {
        uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()
    } else {
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            }
        }.getOrNull() ?: runCatching {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }?.takeIf { it >= 0 }
        }.getOrNull()
    }
    return bytes?.let { it.toDouble() / (1024 * 1024) }
}
