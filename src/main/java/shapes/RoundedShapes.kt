package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's rounded shapes as SharedUtils reads them: a circle, and corners of [radius] dp. */
object RoundedShapes {
    @JvmField val CIRCLE: Shape = CircleShape

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
