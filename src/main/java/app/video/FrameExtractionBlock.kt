package app.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Extracts ten frames spread evenly over the video's [durationMs], handing each to [onFrame] with
 * its index as it is read. Returns the frames read; an unreadable video gives an empty list.
 */
class FrameExtractionBlock(
    private val durationMs: Long,
    private val context: Context,
    private val videoUri: Uri,
    private val onFrame: (Int, Bitmap?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> List<Bitmap> {
    override suspend fun invoke(scope: CoroutineScope): List<Bitmap> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, videoUri)
            (0 until FRAME_COUNT).mapNotNull { index ->
                retriever.getFrameAtTime(durationMs * 1000 * index / FRAME_COUNT)?.also { onFrame(index, it) }
            }
        } catch (e: Exception) {
            emptyList()
        } finally {
            retriever.release()
        }
    }

    private companion object {
        const val FRAME_COUNT = 10
    }
}
