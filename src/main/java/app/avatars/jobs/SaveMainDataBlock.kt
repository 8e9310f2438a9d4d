package app.avatars.jobs

import androidx.room.withTransaction
import app.home.loader.saveMainData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import kotlin.coroutines.Continuation

/**
 * Stores the main data in one transaction and then records its update time (a null timestamp as
 * 0). A failure is logged, not thrown; the result is then null instead of Unit.
 */
class SaveMainDataBlock(
    private val repository: MainRepository,
    private val dto: MainDataDto,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? = try {
        repository.mainDatabase.withTransaction { repository.saveMainData(dto) }
        repository.mainDataPreferences.a.edit()
            .putLong("main_data_last_updated_timestamp", dto.lastUpdatedTimestamp ?: 0L)
            .apply()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LoggerHolder.logger.setThreadTag("MainRepository")
        LoggerHolder.logger.logException(e)
        null
    }
}
