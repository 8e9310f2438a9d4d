@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The members of Compose's pointer events under the shrunk names the lowered code calls, joined to the real ones.
// Kotlin callers: `import i4.*`.
package i4

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

/** awaitPointerEvent(pass) */
suspend fun AwaitPointerEventScope.b(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** changes */
val PointerEvent.a: List<androidx.compose.ui.input.pointer.PointerInputChange> get() = changes

/** The pressed buttons, as their MotionEvent bits. */
val PointerEvent.d: Int get() = buttons.packedValue
