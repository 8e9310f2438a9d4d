package content

import kotlinx.coroutines.CoroutineDispatcher

/** The content catalogue: entries by id, and their groups loaded on [ioDispatcher]. */
interface ContentRepository {
    val ioDispatcher: CoroutineDispatcher

    suspend fun getById(id: String): ContentDetails?

    /** The groups of [categoryIds] under [config]. */
    fun loadGroups(config: Any?, categoryIds: List<*>): List<ContentGroup>
}
