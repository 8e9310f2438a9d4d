/*
 * Coroutine body that flushes the IntentHolder's repository, passing null as the argument.
 */
package app.intent

import coroutines.CoroutineScope

internal class FlushCoroutine(
    private val repository: IntentHolder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.repository.flush(null)
    }
}
