// The brush-size seek bar's pointer handler under its shrunk name: a vertical drag over the bar, [barLengthPx] long,
// sets the progress (100 at the top, 0 at the bottom) between [onDragStart] and [onDragStop].
package js

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class e_2(
    private val onDragStart: Function0<Unit>, private val onDragStop: Function0<Unit>, private val barLengthPx: Float,
    private val onProgressChange: Function1<Float, Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragStart = { onDragStart() },
            onDragEnd = { onDragStop() },
            onDragCancel = { onDragStop() },
        ) { change, _ ->
            onProgressChange(((1f - change.position.y / barLengthPx) * 100f).coerceIn(0f, 100f))
        }
    }
}
