package app.content.tasks

import kotlinx.coroutines.CoroutineScope
import savedcontent.SavedContentRepository

/** Marks the saved entry of one transformation dismissed (kind 1: its banner was dismissed) on the caller's dispatcher. */
class SavedContentTask(
    private val repository: SavedContentRepository,
    private val transformationId: String,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.dismiss(transformationId)
}
