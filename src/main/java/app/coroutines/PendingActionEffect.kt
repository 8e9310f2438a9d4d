package app.coroutines

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * A result screen's save that was left waiting (EntryComposableProvider kinds 0, 1 and 3, the same body): when the screen
 * comes back with [pending] set, the flag is cleared first, so that the save runs once, and then [action] runs.
 */
class PendingActionEffect(
    private val action: () -> Any?,
    private val pending: MutableState<Boolean>,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pending.value) {
            pending.value = false
            action()
        }
    }
}
