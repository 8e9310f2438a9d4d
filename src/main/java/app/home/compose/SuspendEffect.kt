package app.home.compose

import kotlinx.coroutines.CoroutineScope

/**
 * An effect's body as the lowered code hands it to LaunchedEffect: a Function2 of (scope,
 * continuation) that runs [run] as a coroutine in the effect's scope.
 */
interface SuspendEffect : Function2<Any?, Any?, Any?> {
    suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend (CoroutineScope) -> Unit = { run(it) }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}
