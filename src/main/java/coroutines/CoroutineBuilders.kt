package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.CoroutineContext

/** The coroutine builders under the names the decompiled tree calls them. */
object CoroutineBuilders {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    fun <T> completableDeferred(): CompletableDeferred<T> = CompletableDeferred()
}
