package tap.photo.boost.restoration.main_data.data.repository

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.avatars.jobs.MainRepository

/**
 * Builds [MainRepositoryWorker] with the app's repository; the app's composite worker factory
 * holds it beside the face-detection one.
 */
class MainRepositoryWorkerFactory(private val mainRepository: MainRepository) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == MainRepositoryWorker::class.java.name) {
            MainRepositoryWorker(appContext, workerParameters, mainRepository)
        } else {
            null
        }
}
