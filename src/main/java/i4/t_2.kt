// Compose's pointer-change tests under the shrunk name the lowered code calls.
package i4

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

object t_2 {
    /** changedToDown */
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()

    /** The change's position change (consumed or not when [ignoreConsumed]), packed as two floats (x high, y low). */
    @JvmStatic
    fun h(change: PointerInputChange, ignoreConsumed: Boolean): Long {
        val delta = if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()
        return (delta.x.toRawBits().toLong() shl 32) or (delta.y.toRawBits().toLong() and 0xffffffffL)
    }
}
