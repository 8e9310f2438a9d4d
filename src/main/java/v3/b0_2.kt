// Compose's linear gradient brush under the shrunk name the lowered code builds it by.
package v3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.linearGradient(colors, stops, start, end); [start] and [end] are packed offsets. */
fun b0_2(colors: List<Color?>, stops: List<Float>?, start: Long, end: Long): Brush {
    val solid = colors.map { it ?: Color.Unspecified }
    return if (stops == null) {
        Brush.linearGradient(solid, Offset(start), Offset(end))
    } else {
        Brush.linearGradient(*stops.zip(solid).toTypedArray(), start = Offset(start), end = Offset(end))
    }
}
