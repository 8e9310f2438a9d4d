package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/** A drag's movement so far ([offset]); [merge] adds a change's movement (Compose's positionChange). */
class DragDelta(val offset: Offset) {
    fun merge(change: PointerInputChange): DragDelta = DragDelta(offset + change.positionChange())
}
