package storage

import android.graphics.Bitmap
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Writes the results of the transformations as image files into the app's temporary images
 * directory.
 */
class TemporaryFileSaver(
    val dispatcher: CoroutineDispatcher,
    private val storage: Lazy<File>,
) {
    fun createFile(extension: String = ".jpg"): File {
        val directory = storage.value
        directory.mkdirs()
        return File(directory, "${UUID.randomUUID()}$extension")
    }

    fun save(bitmap: Bitmap): File {
        val file = createFile(".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /**
     * Writes a downloaded result into a file named after original ("<name>_transformed.<ext>", in
     * the temporary images directory), or into a new file when original is null; original is kept.
     */
    suspend fun writeToFile(stream: InputStream, original: File?): File =
        if (original == null) {
            writeToNewFile(stream)
        } else {
            write(stream, File(storage.value.apply { mkdirs() }, "${original.nameWithoutExtension}_transformed.${original.extension.ifEmpty { "jpg" }}"))
        }

    suspend fun writeToNewFile(stream: InputStream): File = write(stream, createFile(".jpg"))

    suspend fun writeVideo(stream: InputStream): File = write(stream, createFile(".mp4"))

    private suspend fun write(stream: InputStream, target: File): File =
        withContext(dispatcher) {
            stream.use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        }
}
