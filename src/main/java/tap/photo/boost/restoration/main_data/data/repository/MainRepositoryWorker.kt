/*
 * Runs one forced fetch of the main data as background work and turns its Result into a
 * WorkManager outcome: success on success, retry on IOException, and failure on any other
 * throwable. The thread tag is set again before each logger call.
 */
package tap.photo.boost.restoration.main_data.data.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger as ResultDispatcher
import logging.LoggerHolder
import app.avatars.jobs.MainRepository
import java.io.IOException

/**
 * Because of the extra mainRepository parameter, WorkManager has to build this worker through a
 * factory that supplies it.
 */
public class MainRepositoryWorker(
  ctx: Context,
  params: WorkerParameters,
  private val mainRepository: MainRepository
) : CoroutineWorker(ctx, params) {

  init {
    LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
    ResultDispatcher.logWarn()
  }

  override suspend fun doWork(): Result {
    LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
    ResultDispatcher.logError()
    return mainRepository.fetchMainData(true)
        .onSuccess {
          LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
          ResultDispatcher.logError()
        }
        .fold(
      onSuccess = { Result.success() },
      onFailure = { throwable ->
        LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
        ResultDispatcher.logDebug()
        if (throwable is IOException) {
          LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
          ResultDispatcher.logVerbose()
          // Retry lets WorkManager run the work again under its backoff policy, while other errors
          // end it through failure.
          Result.retry()
        } else {
          LoggerHolder.logger.setThreadTag("MainRepositoryWorker")
          ResultDispatcher.logInfo()
          Result.failure()
        }
      }
    )
  }
}
