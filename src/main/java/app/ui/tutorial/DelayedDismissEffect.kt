package app.ui.tutorial

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Effect that invokes the dismiss callback after a short delay unless it is blocked.
 */
class DelayedDismissEffect(private val onDismiss: () -> Unit,
                                                         private val visibleState: MutableState<Boolean>,
                                                         private val blockedState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing is scheduled while hidden.
        if (!visibleState.value) return
        delay(500)
        // Read after the wait, so blocking at any point during the 500 ms still prevents the
        // dismiss.
        if (!blockedState.value) {
            onDismiss()
        }
    }
}
