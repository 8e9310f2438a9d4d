/*
 * Coroutine body that asks the IntentHolder's repository to open the stored Uri. The receiving
 * scope is not used.
 */
package app.intent

import android.net.Uri
import coroutines.CoroutineScope

internal class OpenUriCoroutine(
    private val repository: IntentHolder,
    private val uri: Uri
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.repository.openUri(uri)
    }
}
