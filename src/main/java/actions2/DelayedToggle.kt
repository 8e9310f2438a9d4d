package actions2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Mode 0 raises the flag after 2.5 s, mode 1 clears it after 4 s,
// other modes clear a raised flag after 3 s.
class DelayedToggle(
    private val flag: MutableState<Boolean>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // If the coroutine is cancelled during a delay, the flag keeps its value.
                delay(2500L)
                flag.value = true
            }
            1 -> {
                delay(4000L)
                flag.value = false
            }
            else -> {
                // The flag is read only before the wait; after 3 s it is cleared regardless of
                // changes made meanwhile.
                if (flag.value) {
                    delay(3000L)
                    flag.value = false
                }
            }
        }
    }
}
