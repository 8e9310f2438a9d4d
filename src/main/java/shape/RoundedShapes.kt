// Compose foundation's rounded shapes under the names the lowered screens read.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    @JvmField
    val circleShape: Shape = CircleShape

    /** RoundedCornerShape(radius dp). */
    @JvmStatic
    fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun roundedPercent(percent: Int): Shape = RoundedCornerShape(percent)
}
