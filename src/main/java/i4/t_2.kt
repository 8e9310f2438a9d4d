// Compose's pointer-change tests under the shrunk name the lowered code calls.
package i4

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown

object t_2 {
    /** changedToDown */
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()
}
