package app.avatars.jobs

import app.content.model.PresetEntity
import kotlinx.coroutines.CoroutineScope
import model.ContentEntry
import kotlin.coroutines.Continuation

/** The stored preset an item refers to, by its prompt id ([caseIndex] 0). */
class ContentEntryBlock(
    private val repository: MainRepository,
    private val item: ContentEntry,
    completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> PresetEntity? {

    override suspend fun invoke(scope: CoroutineScope): PresetEntity? =
        repository.presetDao.queryPresetById(item.promptId)
}
