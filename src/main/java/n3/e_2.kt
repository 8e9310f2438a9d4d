// Compose's Brush factories under the shrunk name the lowered code calls.
package n3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object e_2 {
    /** Brush.verticalGradient over the colour stops. */
    @JvmStatic
    fun g(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)
}
