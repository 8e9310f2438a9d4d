package app.tasks

import kotlinx.coroutines.sync.Mutex

/** A task run under its own lock (ImageSaveLambda mode 1 holds [mutex] through [execute] and the done callback). */
abstract class GuardedTask {
    val mutex: Mutex = Mutex()

    abstract suspend fun execute(force: Boolean)
}
