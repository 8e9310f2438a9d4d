package aiimage

import android.net.Uri
import content.ContentRepository
import kotlinx.coroutines.flow.Flow

/**
 * The AI image screen's view model as the merged coroutine bodies 15 and 16 and the event
 * dispatcher's kind 11 use it: generations observed by id, and a generation started from a chosen
 * content entry.
 */
interface AiImageHost {
    val generationRepository: GenerationRepository
    val contentRepository: ContentRepository
    val selectedPreview: PreviewSink
    val sourceUri: Uri
    val maskUri: Uri?
    val resultUri: Uri?

    fun startGeneration(
        source: Uri,
        mask: Uri?,
        result: Uri?,
        contentId: String,
        entryId: String?,
        name: String?,
        extras: Map<String, String>?,
        unused: Any?,
        origin: String?,
        locked: Boolean,
    )

    /** One event of an observed generation (started, done, failed). */
    suspend fun onGenerationEvent(event: Any?)

    fun interface GenerationRepository {
        fun observe(transformationId: String): Flow<Any?>
    }

    fun interface PreviewSink {
        fun post(preview: String?)
    }
}
