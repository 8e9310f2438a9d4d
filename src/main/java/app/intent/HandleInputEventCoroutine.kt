/*
 * Coroutine body that forwards one input event, together with its Uri, to the IntentHolder's
 * repository. The receiving scope is not used.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent
import coroutines.CoroutineScope

internal class HandleInputEventCoroutine(
    private val repository: IntentHolder,
    private val uri: Uri,
    private val event: InputEvent
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.repository.handleInputEvent(uri, event)
    }
}
