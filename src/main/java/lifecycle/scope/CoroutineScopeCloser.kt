/*
 * A CoroutineScope that can be closed; close cancels the context's Job and its coroutines, and
 * does nothing if the context has no Job.
 */
package lifecycle.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeCloser(
    coroutineContext: CoroutineContext,
) : Any(), AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext

    override fun close() {
        coroutineContext.cancel()
    }
}
