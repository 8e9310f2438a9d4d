package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

/** Rounded shapes as the lowered badges clip to them. */
object CornerShapes {
    /** Fully rounded corners (a circle on a square). */
    @JvmStatic
    fun rounded(): Shape = RoundedCornerShape(percent = 50)

    /** Corners of [radius] dp. */
    @JvmStatic
    fun dpCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** The circle (CircleShape) a close button and a pill are clipped to. */
    @JvmField
    val DefaultCorner: Shape = CircleShape
}
