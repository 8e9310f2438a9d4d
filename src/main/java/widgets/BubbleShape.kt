package widgets

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * The outline of a speech bubble (a GenericShape's path builder): a body with corners of [cornerPx]
 * above a tip [tipWidthPx] wide and [tipHeightPx] high at the bottom centre.
 */
class BubbleShape(
    private val tipHeightPx: Float,
    private val cornerPx: Float,
    private val tipWidthPx: Float,
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val bodyBottom = size.height - tipHeightPx
        path.addRoundRect(RoundRect(Rect(0f, 0f, size.width, bodyBottom), CornerRadius(cornerPx)))
        val centre = size.width / 2
        path.moveTo(centre - tipWidthPx / 2, bodyBottom)
        path.lineTo(centre, size.height)
        path.lineTo(centre + tipWidthPx / 2, bodyBottom)
        path.close()
    }
}
