// Compose foundation's background and border modifiers as the lowered screens call them (colours packed
// as Color.value, or a Color).
package foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.support.colorOf

object Backgrounds {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.background(brush). */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Modifier.border(width dp, color, shape); [color] is a packed colour or a Color. */
    @JvmStatic
    fun border(width: Float, color: Any, modifier: Modifier, shape: Shape): Modifier =
        modifier.border(width.dp, if (color is Color) color else colorOf(color as Long), shape)
}
