// Compose's rectangle shape under the name the lowered backgrounds read.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BackgroundShapes {
    @JvmField val rectangle: Shape = RectangleShape
}
