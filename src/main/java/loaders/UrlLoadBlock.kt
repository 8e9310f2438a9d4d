package loaders

import app.avatars.jobs.MainRepository
import app.home.loader.saveMainData
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import network.ApiError
import network.ApiException
import network.ApiSuccess
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Loads the content JSON from [url] and stores its sections; the stored timestamp and URL variant
 * stay as they are ([caseIndex] 21).
 */
class UrlLoadBlock(
    private val repository: MainRepository,
    private val url: String,
    completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Result<MainDataDto> {

    override suspend fun invoke(scope: CoroutineScope): Result<MainDataDto> =
        when (val result = repository.mainService.getMainData(url)) {
            is ApiSuccess -> {
                repository.mainDatabase.withTransaction { repository.saveMainData(result.data) }
                Result.success(result.data)
            }
            is ApiError -> Result.failure(IOException("API Error ${result.code}: ${result.message}"))
            is ApiException -> Result.failure(result.throwable)
            else -> Result.failure(IllegalStateException("API result is $result"))
        }
}
