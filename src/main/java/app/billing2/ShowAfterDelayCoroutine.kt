/*
 * Sets the state to true after 2.5 seconds unless cancelled first.
 */
package app.billing2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showAfterDelay(
    state: MutableState<Boolean>
) {
    delay(timeMillis = 2500)
    state.value = true
}
