package `as`

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the shrunk name the gallery face scan uses: [a] for CPU work. */
object q0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
