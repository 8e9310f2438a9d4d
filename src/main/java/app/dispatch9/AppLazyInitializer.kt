package app.dispatch9

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.work.CompositeWorkerFactory
import tap.photo.boost.restoration.app.ZenroNoApp

/**
 * The Application's deferred values, chosen by [kind]. Kind 5 is WorkManager's configuration: the
 * app's worker factories in one composite (SwitchFunction0's case 5, which stays out with that file).
 */
class AppLazyInitializer(private val app: ZenroNoApp, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> app.run {
            val factory = CompositeWorkerFactory()
            val factories = factory.factories
            mainRepositoryWorker?.let { factories.add(it) }
            factories.add(faceDetectionWorkerFactory)
            factories.add(workerFactory)
            Configuration.Builder().setWorkerFactory(factory).build()
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
