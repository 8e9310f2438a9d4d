/*
 * Draws a filled circle in a given colour, centred in the draw scope.
 */
package app.ui.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawCircleFunction(
    private val color: Color,
    private val radius: Dp,
) : (DrawScope) -> Unit {

    override fun invoke(
        drawScope: DrawScope,
    ) {
        with(drawScope) {
            drawCircle(
                color = color,
                radius =
                    radius.toPx() / 2f
            )
        }
    }
}
