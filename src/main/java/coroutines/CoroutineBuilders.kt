package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch as launchIn
import kotlin.coroutines.CoroutineContext

/** The coroutine builders under the names the decompiled tree calls them. */
object CoroutineBuilders {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    fun <T> completableDeferred(): CompletableDeferred<T> = CompletableDeferred()

    /** launch as lowered code calls it: a null context or start (or their default bits 1, 2) take launch's defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: Function2<*, *, *>, defaults: Int,
    ): kotlinx.coroutines.Job = scope.launchIn(
        if (defaults and 1 != 0 || context == null) kotlin.coroutines.EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) kotlinx.coroutines.CoroutineStart.DEFAULT else start,
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )

    /** yield(): lets the other coroutines of the dispatcher run. */
    suspend fun yieldNow() = kotlinx.coroutines.yield()

    /** launch as lowered code calls it with a task class that is a suspend function of the scope. */
    @JvmStatic
    @JvmName("launchTask")
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit, defaults: Int,
    ): kotlinx.coroutines.Job = launch(scope, context, start, block as Function2<*, *, *>, defaults)
}
