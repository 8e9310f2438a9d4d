package app.avatars.jobs

import kotlinx.coroutines.CoroutineScope
import savedcontent.SavedContentRepository

/** Writes of the saved generations that run on their repository's dispatcher; [kind] 4 deletes the rows of [ids]. */
class RepositoryTask(
    private val repository: SavedContentRepository,
    private val ids: Collection<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> repository.deleteContents(ids)
            else -> throw IllegalStateException("RepositoryTask kind $kind")
        }
    }
}
