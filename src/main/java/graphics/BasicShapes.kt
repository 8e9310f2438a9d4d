package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape under the name SharedUtils reads. */
object BasicShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}
