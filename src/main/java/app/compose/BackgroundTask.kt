package app.compose

import content.ContentRepository
import kotlinx.coroutines.CoroutineScope

/** Loads the groups of [categoryIds] from [repository] under [config] (the merged task 11, kind 28). */
class BackgroundTask(
    private val config: Any?,
    private val categoryIds: List<*>,
    private val repository: ContentRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.loadGroups(config, categoryIds)
}
