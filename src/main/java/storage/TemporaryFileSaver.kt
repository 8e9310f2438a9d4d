package storage

import android.graphics.Bitmap
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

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
}
