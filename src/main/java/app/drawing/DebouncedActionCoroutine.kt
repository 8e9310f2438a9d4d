/*
 * Reports a long press through a callback: true once a press has lasted 350 ms, then false on
 * release, while a shorter press reports only false. DelayedActionCoroutine with this kind does
 * the waiting.
 */
package app.drawing

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.withTimeoutOrNull

class DebouncedActionCoroutine(
    private val kind: Int,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun PressGestureScope.invoke(offset: Offset) {
        // A press released within 350 ms is not treated as a hold
        val releasedInTime = withTimeoutOrNull(350L) { DelayedActionCoroutine(this@invoke, kind).run() } != null
        if (releasedInTime) { callback(false); return }
        callback(true)
        tryAwaitRelease()
        callback(false)
    }
}
