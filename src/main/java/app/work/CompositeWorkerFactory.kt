package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Asks each of [factories] in turn for the worker; the first non-null answer wins.
 */
class CompositeWorkerFactory : WorkerFactory() {
    val factories: MutableList<WorkerFactory> = CopyOnWriteArrayList()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        for (factory in factories) {
            factory.createWorker(appContext, workerClassName, workerParameters)?.let { return it }
        }
        return null
    }
}
