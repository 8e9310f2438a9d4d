package imageprep

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Makes the file that is uploaded for a transformation: the photo read from its uri, scaled down
 * to at most maxSide pixels on its longer side (halved once more for each failed upload), written
 * as JPEG into the temporary originals folder.
 */
class TransformationImagePreparer {
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var context: Context
    var temporaryOriginalImagesStorage: Any? = null
    var networkTypeProvider: Any? = null
    var imageCompressionConfigProvider: Any? = null
    var isApi30OrAbove: Boolean = true
    var maxSide: Int = 2048

    suspend fun preparePhoto(uri: Uri, retryCount: Int): File? =
        withContext(ioDispatcher) {
            runCatching {
                val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: return@runCatching null
                val limit = (maxSide shr retryCount.coerceIn(0, 3)).coerceAtLeast(256)
                val longer = maxOf(source.width, source.height)
                val bitmap =
                    if (longer > limit) {
                        val scale = limit.toFloat() / longer
                        Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
                    } else {
                        source
                    }
                val folder = File(context.cacheDir, "temporary_original_images").apply { mkdirs() }
                val file = File(folder, "${UUID.randomUUID()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 92, it) }
                file
            }.getOrNull()
        }
}
