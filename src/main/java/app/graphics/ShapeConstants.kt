package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's shapes under the names the lowered boost dialogs read. */
object ShapeConstants {
    @JvmField val plain: Shape = RectangleShape
}
