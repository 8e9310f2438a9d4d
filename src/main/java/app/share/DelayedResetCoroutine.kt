/*
 * Waits four seconds, then sets the shared Compose boolean state back to false.
 */
package app.share

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(
  private val state: MutableState<Boolean>
) {

  suspend fun resetAfterDelay(
    scope: CoroutineScope
  ) {
    delay(4000L)
    state.value = false
  }
}
