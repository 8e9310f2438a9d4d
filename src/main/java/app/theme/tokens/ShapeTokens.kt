package app.theme.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The dialogs' shapes: the rounded picture at the top of a dialog card. */
object ShapeTokens {
    @JvmField
    val dialogImage: Shape = RoundedCornerShape(16.dp)
}
