// Compose's pointerInput modifier under the shrunk name the lowered code calls.
package i4

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object j0_2 {
    /** pointerInput(keys) running [handler]. */
    @JvmStatic
    fun b(modifier: Modifier, keys: Array<out Any?>, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(*keys, block = handler)

    /** pointerInput(key1) running [handler]. */
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, handler)
}
