/*
 * Coroutine body that syncs the IntentHolder's repository, passing null as the argument.
 */
package app.intent

import coroutines.CoroutineScope

internal class SyncCoroutine(
    private val repository: IntentHolder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.repository.sync(null)
    }
}
