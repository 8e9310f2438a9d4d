// Compose colours and shapes under the names the trimmer's time label (StatusLabelContent) reads, colours packed.
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorValues {
    /** Color(argb), packed (Color.value). */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()

    @JvmField val rectangleShape: Shape = RectangleShape
}
