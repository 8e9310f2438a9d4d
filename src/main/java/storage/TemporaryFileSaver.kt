package storage

import android.content.Context
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Writes transformation results into the app's temporary images folder (cache/temporary_images).
 */
class TemporaryFileSaver(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) {
    private val folder: File get() = File(context.cacheDir, "temporary_images").apply { mkdirs() }

    /**
     * Writes the stream into a file named after original ("<name>_transformed.<ext>", next to the
     * other temporary images), or into a new file when original is null; original is kept.
     */
    suspend fun writeToFile(stream: InputStream, original: File?): File =
        if (original == null) {
            writeToNewFile(stream)
        } else {
            write(stream, File(folder, "${original.nameWithoutExtension}_transformed.${original.extension.ifEmpty { "jpg" }}"))
        }

    suspend fun writeToNewFile(stream: InputStream): File = write(stream, File(folder, "${UUID.randomUUID()}.jpg"))

    suspend fun writeVideo(stream: InputStream): File = write(stream, File(folder, "${UUID.randomUUID()}.mp4"))

    private suspend fun write(stream: InputStream, target: File): File =
        withContext(ioDispatcher) {
            stream.use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        }
}
