// Compose foundation's shapes under the shrunk name the lowered code reads.
package f2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object g_2 {
    /** CircleShape */
    @JvmField val a: Shape = CircleShape

    /** RoundedCornerShape(radius dp) */
    @JvmStatic
    fun b(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(radius dp), the radius given whole */
    @JvmStatic
    fun b(radius: Int): Shape = b(radius.toFloat())

    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun a(percent: Int): Shape = androidx.compose.foundation.shape.RoundedCornerShape(percent)
}
