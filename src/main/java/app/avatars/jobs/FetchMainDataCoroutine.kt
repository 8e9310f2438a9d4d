/*
 * Fetches the main data document, stores it in the local home-section table when it should replace
 * what is there, and reports the result. `run` has three paths. When the mock flag is on, it loads
 * a configured URL and skips every check below it. Otherwise it picks one of two remote URLs from
 * a remote string value and clears stored sections if that URL changed since the last run. A
 * successful fetch is saved through SaveMainDataBlock on the repository dispatcher only when the
 * table is empty or the remote timestamp is newer; a failed one falls back to a bundled asset or
 * the cached rows, or else returns a failure and may schedule a retry.
 */
package app.avatars.jobs

import androidx.core.content.edit
import api.ApiError
import api.ApiException
import api.ApiIdle
import api.ApiLoading
import api.ApiSuccess
import devflags.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import logging.AppLogger
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import java.io.IOException

/**
 * When noRetry is true, a failure that arrives as an ApiException is returned without scheduling
 * the background retry worker.
 */
internal class FetchMainDataCoroutine(
    private val repository: MainRepository,
    private val noRetry: Boolean
){
    suspend fun run(scope: CoroutineScope): Result<MainDataDto> {
        val prefs = repository.mainDataPreferences
        val flag = repository.devConfig

        // The mock path ignores the stored URL and timestamp entirely; its result is whatever
        // loadFromUrl returns.
        if (flag.isEnabled(FeatureFlag.MOCK_MAIN_JSON) == true) {
            val url = flag.getMockMainJsonUrl()
            LoggerHolder.logger.setThreadTag("MainRepository")
            "Mock Main JSON enabled, using URL: ".plus(url)
            AppLogger.logError()
            return repository.loadFromUrl(url)
        }

        // Only the exact value "variant_a" selects the versioned URL; every other value selects
        // the plain one.
        val url = if (repository.gptImageModelRemoteValue.resolveValue() == "variant_a") {
            "https://content.example/cdn/v3/main.json"
        } else {
            "https://content.example/cdn/main.json"
        }

        // A null previous URL (first run) clears nothing. On a switch, the stored sections are
        // deleted and the timestamp is removed, so cachedTimestamp below reads 0 and the next
        // fetch is saved.
        val prevUrl = prefs.a.getString("main_data_last_used_url_variant", null)
        if (prevUrl != null && prevUrl != url) {
            LoggerHolder.logger.setThreadTag("MainRepository")
            AppLogger.logError()
            repository.homeSectionDao.deleteAll()
            prefs.a.edit {
                remove("main_data_last_updated_timestamp")
                remove("main_data_last_used_url_variant")
            }
        }

        val cachedTimestamp = prefs.a.getLong("main_data_last_updated_timestamp", 0L)

        when (val result = repository.mainService.getMainData(url)) {
            is ApiSuccess -> {
                val data = result.data
                // A missing remote timestamp becomes Long.MAX_VALUE and always counts as newer:
                // with a cached value of 1000 and a null remote value, MAX_VALUE > 1000, so the
                // data is saved.
                val remoteTs = data.lastUpdatedTimestamp ?: Long.MAX_VALUE
                // An empty table forces a save even when the data is older, for example remote 500
                // against cached 1000.
                val isOverride = repository.homeSectionDao.isEmpty()

                if (isOverride || remoteTs > cachedTimestamp) {
                    withContext(repository.dispatcher, SaveMainDataBlock(repository, data, null))
                }

                // The URL is recorded even when nothing was saved, so the next call's switch check
                // compares against it.
                prefs.a.edit { putString("main_data_last_used_url_variant", url) }
                return Result.success(data)
            }

            else -> {
                // Only the versioned URL has the asset and cache fallbacks; a failure on the plain
                // URL goes straight to the error mapping.
                if (url == "https://content.example/cdn/v3/main.json") {
                    // Any read or parse exception yields a null seed, and fromJson may also return
                    // null; either way the asset is not used.
                    val seed = try {
                        val text = repository.applicationContext.assets.open("main.json")
                            .bufferedReader().use { it.readText() }
                        val adapter = repository.moshi.adapter(MainDataDto::class.java)
                        adapter.fromJson(text)
                    } catch (e: Exception) {
                        LoggerHolder.logger.setThreadTag("MainRepository")
                        AppLogger.logException()
                        null
                    }

                    // The seed is saved under the same rule as a network result: empty table, or a
                    // timestamp newer than the cache.
                    if (seed != null && (repository.homeSectionDao.isEmpty() ||
                            (seed.lastUpdatedTimestamp ?: Long.MAX_VALUE) > cachedTimestamp)) {
                        LoggerHolder.logger.setThreadTag("MainRepository")
                        AppLogger.logError()
                        withContext(repository.dispatcher, SaveMainDataBlock(repository, seed, null))
                        prefs.a.edit { putString("main_data_last_used_url_variant", url) }
                        return Result.success(seed)
                    }

                    // Cached data is still present, keep using it
                    if (!repository.homeSectionDao.isEmpty()) {
                        LoggerHolder.logger.setThreadTag("MainRepository")
                        AppLogger.logError()
                        // This is reported as success although the fetch failed; the returned DTO
                        // carries only the cached timestamp, with null in its second field.
                        return Result.success(MainDataDto(cachedTimestamp, null))
                    }
                }

                val error: Throwable = when (result) {
                    is ApiError -> IOException("API Error ${result.code}: ${result.message}")
                    is ApiException -> result.throwable
                    ApiIdle -> IllegalStateException("API result is Idle")
                    ApiLoading -> IllegalStateException("API result is still Loading")
                    else -> IllegalStateException("Unreachable state")
                }
                // An ApiError (a response with a code) never schedules a retry; only a thrown
                // exception does, and only when noRetry is false.
                if (result is ApiException && !noRetry) {
                    repository.enqueueMainRepositoryWorker()
                }
                return Result.failure(error)
            }
        }
    }
}
