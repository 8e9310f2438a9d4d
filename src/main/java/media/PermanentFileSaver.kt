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

    /** The directory the files go to, as the merged media tasks read it. */
    val directoryProvider: javax.inject.Provider<File> = javax.inject.Provider { directory.value.apply { mkdirs() } }

    /** How streams are copied into the files: [Settings.copyOption] is the copy buffer size. */
    val settings = Settings()

    /** A new, empty image file in the directory. */
    fun createImageFile(): File = File(directoryProvider.get(), "${UUID.randomUUID()}.jpg").apply { createNewFile() }

    class Settings(val copyOption: Int = 8192)
}
