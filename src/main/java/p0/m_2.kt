// Compose graphics' RectangleShape under the shrunk name the lowered code reads.
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object m_2 {
    @JvmField
    val a: Shape = RectangleShape
}
