package mutex

import kotlinx.coroutines.sync.Mutex

/** Makes the lock a detector guards its engine with. */
object MutexFactory {
    @JvmStatic
    fun create(): Mutex = Mutex()
}
