/*
 * Paints a background colour, then runs a caller-supplied drawing block with the origin moved to
 * the crop rectangle's top-left. When clip is set, it also draws two horizontal and two vertical
 * lines that split the rectangle into thirds.
 */
package drawing

import transform.CanvasTransform
import geometry.CropRequest
import app.draw.DrawScope
import app.presets.ui.ToolSheets

class GridLayerDraw(
    val color: Long,
    val rect: CropRequest,
    val clip: Boolean,
    val strokeWidth: Float,
    val strokeColor: Long,
    val block: (DrawScope) -> Unit
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Drawn before any translation, so this fill uses the draw area's own coordinates.
        DrawScope.drawRect(drawScope, color, 0L, 0L, 0.0f, null, null, 126)
        val panX = rect.left
        val panY = rect.top
        (drawScope.drawContext().transform as CanvasTransform).translate(panX, panY)
        // The block runs between two opposite translations. The second one restores the origin,
        // which is why the grid lines below add panX and panY themselves.
        block.invoke(drawScope)
        (drawScope.drawContext().transform as CanvasTransform).translate(-panX, -panY)

        if (clip) {
            // Rule-of-thirds grid lines
            val width = rect.width()
            val height = rect.height()

            val thirdWidth = width / 3f
            val thirdHeight = height / 3f

            // 1 until 3 gives i = 1 and 2, so only the inner lines are drawn, not the edges. With
            // top 100 and height 300, lines fall at y = 200 and 300 and run from panX to
            // rect.right.
            for (i in 1 until 3) {
                val y = panY + thirdHeight * i
                DrawScope.drawLine(
                    drawScope, strokeColor,
                    ToolSheets.offset(panX, y),
                    ToolSheets.offset(rect.right, y),
                    strokeWidth, 0, 496
                )
            }

            // With left 0 and width 90, vertical lines fall at x = 30 and 60, each running from
            // panY down to rect.bottom.
            for (i in 1 until 3) {
                val x = panX + thirdWidth * i
                DrawScope.drawLine(
                    drawScope, strokeColor,
                    ToolSheets.offset(x, panY),
                    ToolSheets.offset(x, rect.bottom),
                    strokeWidth, 0, 496
                )
            }
        }
    }
}
