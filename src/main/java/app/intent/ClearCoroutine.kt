/*
 * Coroutine body that clears the IntentHolder's repository, passing null as the argument.
 */
package app.intent

import coroutines.CoroutineScope

internal class ClearCoroutine(
    private val repository: IntentHolder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.repository.clear(null)
    }
}
