package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context the brush canvas paints its mask in: kotlinx's Default dispatcher (work off the main thread). */
object AdCache {
    @JvmField
    val context: CoroutineContext = Dispatchers.Default
}
