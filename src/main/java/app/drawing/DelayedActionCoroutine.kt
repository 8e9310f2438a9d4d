/*
 * Suspends until the press ends: kinds 0–2 use tryAwaitRelease, which returns false on
 * cancellation, and other kinds use awaitRelease, which throws.
 */
package app.drawing

import androidx.compose.foundation.gestures.PressGestureScope

class DelayedActionCoroutine(
    private val owner: PressGestureScope,
    private val kind: Int
) {
    suspend fun run(): Any {
        return when (kind) {
            0 -> owner.tryAwaitRelease()
            1 -> owner.tryAwaitRelease()
            2 -> owner.tryAwaitRelease()
            else -> owner.awaitRelease()
        }
    }
}
