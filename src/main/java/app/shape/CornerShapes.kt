// Compose's rounded corner shape under the name the trimmer's time label (StatusLabelContent) calls.
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CornerShapes {
    /** RoundedCornerShape(radius dp). */
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
