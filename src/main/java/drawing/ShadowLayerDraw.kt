/*
 * Draws a crop frame in three passes. First, a GridLayerDraw (background, shape block, optional
 * thirds grid) runs inside a saved canvas layer. Second, the crop rectangle is drawn in
 * shadowColor with a DrawStyle built from elevation. Third, when enabled, short L-shaped marks are
 * drawn at the corners in ambientColor. The path passed in is reset and refilled on each call, so
 * its contents belong to this drawing step.
 */
package drawing

import android.graphics.Canvas
import graphics.NativeCanvas
import graphics.Path2
import graphics.Shape
import app.draw.DrawScope
import app.draw.DrawStyle
import geometry.CropRequest
import geometry.ClickEvent
import lambdas.IndexedLambda

class ShadowLayerDraw(
    val rect: CropRequest,
    val clip: Boolean,
    val color: Long,
    val shadowColor: Long,
    val ambientColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val cornerRadius: Float,
    val path: Path2,
    val shape: Shape
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The grid reuses elevation as its stroke width and shadowColor as its line colour.
        // IndexedLambda(shape, 29) becomes the block that is drawn translated to the rectangle's
        // corner.
        val shadowBlock = GridLayerDraw(
            color = color, rect = rect, clip = clip,
            strokeWidth = elevation, strokeColor = shadowColor,
            block = IndexedLambda(shape, 29)
        )

        val canvas: Canvas = NativeCanvas.unwrap(drawScope.drawContext().canvas())
        // restoreToCount(layerId) must follow the block so the canvas save stack returns to its
        // earlier depth before the outline is drawn. Everything the block draws is composited back
        // as one layer.
        val layerId = canvas.saveLayer(null, null)
        shadowBlock.invoke(drawScope)
        canvas.restoreToCount(layerId)

        DrawScope.drawRect(
            drawScope, shadowColor, rect.topLeft(), rect.size(),
            0.0f, DrawStyle(0, 0, elevation, 0.0f, 30), null, 104
        )
        if (enabled) {
            val corners = path
            // reset drops the previous call's points. If the rectangle equals CropRequest.EMPTY,
            // the path stays empty and the drawPath call has no segments to stroke.
            corners.reset()
            if (rect != CropRequest.EMPTY) {
                // Short L-shaped marks at each of the four corners
                var offsetX = ClickEvent.x(rect.topLeft())
                var offsetY = ClickEvent.y(rect.topLeft())
                val r = cornerRadius
                // Each corner is one moveTo plus two lineTo calls, giving arms of length r. A
                // top-left corner at (10, 20) with r = 8 produces (10, 28), (10, 20), (18, 20).
                corners.moveTo(offsetX, offsetY + r)
                corners.lineTo(ClickEvent.x(rect.topLeft()), ClickEvent.y(rect.topLeft()))
                corners.lineTo(ClickEvent.x(rect.topLeft()) + r, ClickEvent.y(rect.topLeft()))
                corners.moveTo(ClickEvent.x(rect.topRight()) - r, ClickEvent.y(rect.topRight()))
                corners.lineTo(ClickEvent.x(rect.topRight()), ClickEvent.y(rect.topRight()))
                corners.lineTo(ClickEvent.x(rect.topRight()), ClickEvent.y(rect.topRight()) + r)
                corners.moveTo(ClickEvent.x(rect.bottomRight()), ClickEvent.y(rect.bottomRight()) - r)
                corners.lineTo(ClickEvent.x(rect.bottomRight()), ClickEvent.y(rect.bottomRight()))
                corners.lineTo(ClickEvent.x(rect.bottomRight()) - r, ClickEvent.y(rect.bottomRight()))
                corners.moveTo(ClickEvent.x(rect.bottomLeft()) + r, ClickEvent.y(rect.bottomLeft()))
                corners.lineTo(ClickEvent.x(rect.bottomLeft()), ClickEvent.y(rect.bottomLeft()))
                corners.lineTo(ClickEvent.x(rect.bottomLeft()), ClickEvent.y(rect.bottomLeft()) - r)
            }

            // The marks use elevation * 2 in the DrawStyle where the outline used elevation, and
            // they are coloured with ambientColor instead of shadowColor.
            DrawScope.drawPath(
                drawScope,
                corners,
                ambientColor,
                DrawStyle(1, 1, elevation * 2, 0.0f, 18),
                52
            )
        }
    }
}
