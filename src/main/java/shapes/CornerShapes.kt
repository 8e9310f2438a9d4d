package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Rounded shapes as the lowered badges clip to them. */
object CornerShapes {
    /** Fully rounded corners (a circle on a square). */
    @JvmStatic
    fun rounded(): Shape = RoundedCornerShape(percent = 50)
}
