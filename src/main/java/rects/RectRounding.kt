package rects

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

/** Compose's rect rounding under the name the tree calls. */
object RectRounding {
    @JvmStatic
    fun toIntRect(rect: Rect): IntRect = rect.roundToIntRect()
}
