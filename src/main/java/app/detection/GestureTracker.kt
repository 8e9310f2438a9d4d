package app.detection

import androidx.compose.ui.input.pointer.PointerInputChange
import app.pointer.PointerEventSource

/** A drag as ScreenEventHandler kind 8 follows it: the pointer input it reads ([pointerInput]) and the changes it takes. */
class GestureTracker(@JvmField val pointerInput: Any?) {
    fun consume(change: PointerInputChange) = change.consume()

    companion object {
        /** The current event's first change not yet taken, or null. */
        @JvmStatic
        fun nextChange(source: PointerEventSource): PointerInputChange? = source.currentEvent.changes.firstOrNull { !it.isConsumed }
    }
}
