// Compose foundation's padding modifier under the shrunk name the lowered code calls.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** modifier.padding(paddingValues). */
    @JvmStatic
    fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** modifier.padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    /** modifier.padding(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = x1.d_2.x(modifier, horizontal, vertical, mask)

    /** modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}
