// Compose's rectangle shape under the name the lowered code reads.
package graphics

import androidx.compose.ui.graphics.RectangleShape

object RectangleShapes {
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
}
