package jobs

import app.avatars.jobs.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Whether [timestamp] is newer than the stored content's last-updated time ([caseIndex] 6). */
class RepositoryLongJob(
    private val repository: MainRepository,
    private val timestamp: Long,
    completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        timestamp > repository.mainDataPreferences.a.getLong("main_data_last_updated_timestamp", 0L)
}
