package border

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.support.colorOf

object Borders {
    /** Modifier.border(width dp, packed colour, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)
}
