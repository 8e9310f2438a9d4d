/*
 * Shows the label, runs a zero-length drag so the delta handler applies any pending jump, waits
 * delayMillis, then hides the label again.
 */
package ui.components

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VisibilityDelayCoroutine(
    private val scrollState: DraggableState,
    private val delayMillis: Long,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        visibleState.value = true
        scrollState.drag(MutatePriority.Default) { dragBy(0f) }
        // If the job is cancelled during this wait, as a newer tap does, the label is left
        // visible.
        delay(delayMillis)
        visibleState.value = false
    }
}
