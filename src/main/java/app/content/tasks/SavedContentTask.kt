package app.content.tasks

import app.content.model.SavedContentEntity
import kotlinx.coroutines.CoroutineScope
import savedcontent.SavedContentRepository

/** Reads the saved entry of one transformation (kind 1) on the caller's dispatcher. */
class SavedContentTask(
    private val repository: SavedContentRepository,
    private val transformationId: String,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> SavedContentEntity? {
    override suspend fun invoke(scope: CoroutineScope): SavedContentEntity? = repository.getById(transformationId)
}
