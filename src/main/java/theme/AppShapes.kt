package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's named shapes. */
object AppShapes {
    /** A plan or option card. */
    val card: Shape = RoundedCornerShape(16.dp)

    /** A round badge or dot. */
    val circle: Shape = CircleShape
}
