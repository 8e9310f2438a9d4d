package tasks

import app.avatars.jobs.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [caseIndex] 6 records [value] as the stored content's last-updated time; 7 finds the home
 * section with id [value].
 */
class RepositoryIdBlock(
    private val repository: MainRepository,
    private val value: Long,
    completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        6 -> repository.mainDataPreferences.a.edit().putLong("main_data_last_updated_timestamp", value).apply()
        else -> repository.homeSectionDao.find(value)
    }
}
