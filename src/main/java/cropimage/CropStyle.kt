package cropimage

import androidx.compose.ui.graphics.Color

/** How the crop frame is drawn: a rule-of-thirds grid or not, the frame's width, and its colours. */
data class CropStyle(
    val drawGrid: Boolean,
    val strokeWidth: Float,
    val overlay: Color,
    val handle: Color,
    val background: Color,
)
