/*
 * Waits three seconds and then clears the flag if it was set; a cancelled wait leaves the flag
 * true.
 */
package app.ui.tutorial

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideAfterDelayEffect(private val flagState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (flagState.value) {
            delay(3000)
            flagState.value = false
        }
    }
}
