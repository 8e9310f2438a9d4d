package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * Prepares a picked photo for upload: decodes it, scales it down so that its longer side is at
 * most maxSide, and writes it as a JPEG into the app's cache.
 */
class InputImageAdjuster(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val maxSide: Int = 1536,
) {
    /** The adjusted bitmap and its file, or null when the photo can't be read. */
    suspend fun resizeBitmapIfNeeded(uri: Uri): Pair<Bitmap, File>? = withContext(ioDispatcher) {
        val decoded = runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return@withContext null
        val longer = maxOf(decoded.width, decoded.height)
        val bitmap = if (longer > maxSide) {
            val scale = maxSide.toFloat() / longer
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * scale).toInt().coerceAtLeast(1),
                (decoded.height * scale).toInt().coerceAtLeast(1),
                true,
            )
        } else {
            decoded
        }
        val file = File(context.cacheDir, "input_${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        bitmap to file
    }
}
