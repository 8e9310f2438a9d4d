/*
 * Coroutine body that returns the result of the IntentHolder's repository read, typed only as Any.
 */
package app.intent

import coroutines.CoroutineScope

internal class ReadCoroutine(
    private val repository: IntentHolder
) : suspend CoroutineScope.() -> Any {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        return repository.repository.read()
    }
}
