// Compose foundation's background and border modifiers under the shrunk name the lowered code calls.
package r1

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object n_2 {
    /** background(color, shape) */
    @JvmStatic
    fun h(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** border(width, color, shape) */
    @JvmStatic
    fun i(width: Float, color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}
