package app.gesture

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's detectDragGestures under the name the drawing code calls (no cancel callback: a cancelled drag ends nothing). */
object DragGestureDetector {
    @JvmStatic
    suspend fun handleGesture(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart = onDragStart, onDragEnd = onDragEnd, onDrag = onDrag)
}
