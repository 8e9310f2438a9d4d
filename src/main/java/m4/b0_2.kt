// Compose's layout callbacks under the shrunk name the lowered code calls.
package m4

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

object b0_2 {
    /** onGloballyPositioned(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.onGloballyPositioned(block as (LayoutCoordinates) -> Unit)
}
