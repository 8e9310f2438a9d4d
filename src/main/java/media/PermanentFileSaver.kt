package media

import android.graphics.Bitmap
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Writes the finished results of the editing tools as image files into the app's own files
 * directory, where they stay until the app deletes them.
 */
class PermanentFileSaver(
    val dispatcher: CoroutineDispatcher,
    private val directory: Lazy<File>,
) {
    fun save(bitmap: Bitmap): File {
        val dir = directory.value
        dir.mkdirs()
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** The exporter's names: a bitmap saved as a file, the dispatcher for file work, a stream copied into a file. */
    fun saveBitmap(bitmap: Bitmap): File = save(bitmap)

    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    fun writeToFile(input: java.io.InputStream): File {
        val dir = directory.value
        dir.mkdirs()
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
