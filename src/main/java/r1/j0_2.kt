package r1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Suspend bodies selected by [kind]; kind 22 waits for the deferred and returns its value. */
class j0_2(
    private val kind: Int,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        22 -> (receiver as Deferred<*>).await()
        else -> throw IllegalArgumentException("j0_2 kind $kind")
    }
}
