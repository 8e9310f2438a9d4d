/*
 * Draws the committed strokes, plus any in-progress path, onto a Compose DrawScope, mapping
 * content coordinates onto the canvas. Each call reads the width halves of both packed sizes and
 * draws nothing unless both are positive. It then translates by pivot and scales twice, first by
 * strokeWidth and then by the canvas-to-content width ratio. Every path in pathList is stroked in
 * strokeColor with round caps and joins, followed by pathState's value when it is not null. The
 * modes differ only in stroke width: modes 0, 1 and the default compute it with a helper, while
 * mode 2 uses strokeScale unchanged.
 */
package app.drawing

import app.beforeafter.computeScale
import app.dispatch.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.draw.Stroke
import app.draw.StrokeCap
import app.draw.StrokeJoin
import app.ui.helpers2.CommonUtils
import app.ui.purchase.PurchaseUi
import v3.Path2

/**
 * Only the width halves of canvasSize and contentSize are read directly. The width helpers receive
 * the full packed values.
 */
class StrokeCanvasRenderer(
    private val canvasSize: Long,
    private val contentSize: Long,
    private val strokeWidth: Float,
    private val strokeScale: Float,
    private val pivot: Long,
    private val pathList: List<Path2>,
    private val pathState: MutableState<Path2?>,
    private val strokeColor: Long,
    private val mode: Int
) : (DrawScope) -> Unit {

    /**
     * This secondary form takes pivot before strokeWidth, puts strokeScale last, and always
     * selects mode 2.
     */
    constructor(
        canvasSize: Long,
        contentSize: Long,
        pivot: Long,
        strokeWidth: Float,
        pathList: List<Path2>,
        pathState: MutableState<Path2?>,
        strokeColor: Long,
        strokeScale: Float
    ) : this(
        canvasSize,
        contentSize,
        strokeWidth,
        strokeScale,
        pivot,
        pathList,
        pathState,
        strokeColor,
        2
    )

    // Sizes and offsets are packed longs: high 32 bits hold x/width, low 32 bits hold y/height.
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                with(scope) {
                    val canvasWidth = Float.fromBits((canvasSize shr 32).toInt())
                    // Returning here skips drawing until the canvas has a positive width; a zero
                    // width would give a scale of 0.
                    if (canvasWidth <= 0f) return

                    val contentWidth = Float.fromBits((contentSize shr 32).toInt())
                    // This check guards the division below. A zero content width would make the
                    // scale infinite, and a negative one would mirror the drawing.
                    if (contentWidth <= 0f) return

                    // The scale maps content widths to canvas widths; for example, a 1080-wide
                    // canvas over 2160-wide content gives 0.5. Height is never consulted, so the
                    // same factor applies on both axes.
                    val scale = canvasWidth / contentWidth
                    // Mode 0 sizes the stroke with PurchaseUi.computeScale, passing the packed
                    // sizes, strokeWidth and strokeScale.
                    val borderWidth = PurchaseUi.computeScale(
                        canvasSize,
                        contentSize,
                        strokeWidth,
                        strokeScale
                    )

                    // The listed transforms apply to drawn points in reverse order: scale by the
                    // ratio, then by strokeWidth, then shift by pivot. With ratio 0.5, strokeWidth
                    // 2 and pivot (10, 20), the point (100, 50) lands at (110, 70).
                    withTransform({
                        translate(
                            Float.fromBits((pivot shr 32).toInt()),
                            Float.fromBits(pivot.toInt())
                        )
                        // The third argument is the scale pivot as a packed offset; 0L holds two
                        // 0f halves, so both scales are about the origin.
                        scale(strokeWidth, strokeWidth, 0L)
                        scale(scale, scale, 0L)
                    }) {
                        // Copying pathList lets the in-progress path be appended without changing
                        // the caller's list. That path is drawn last, on top of the others.
                        val strokesToRender = pathList.toMutableList()
                        pathState.value?.let { strokesToRender.add(it) }

                        // The stroke width is given in untransformed space, so both scales also
                        // change the line thickness on screen.
                        strokesToRender.forEach { path ->
                            drawPathWithDefaults(
                                path = path,
                                strokeColor = strokeColor,
                                style = Stroke(
                                    width = borderWidth,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round
                                )
                            )
                        }
                    }
                }
            }

            1 -> {
                with(scope) {
                    val canvasWidth = Float.fromBits((canvasSize shr 32).toInt())
                    if (canvasWidth <= 0f) return

                    val contentWidth = Float.fromBits((contentSize shr 32).toInt())
                    if (contentWidth <= 0f) return

                    val scale = canvasWidth / contentWidth
                    // Mode 1 takes its stroke width from CommonUtils.adjustScale; everything else
                    // matches mode 0.
                    val borderWidth = CommonUtils.adjustScale(
                        canvasSize,
                        contentSize,
                        strokeWidth,
                        strokeScale
                    )

                    withTransform({
                        translate(
                            Float.fromBits((pivot shr 32).toInt()),
                            Float.fromBits(pivot.toInt())
                        )
                        scale(strokeWidth, strokeWidth, 0L)
                        scale(scale, scale, 0L)
                    }) {
                        val strokesToRender = pathList.toMutableList()
                        pathState.value?.let { strokesToRender.add(it) }

                        strokesToRender.forEach { path ->
                            drawPathWithDefaults(
                                path = path,
                                strokeColor = strokeColor,
                                style = Stroke(
                                    width = borderWidth,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                with(scope) {
                    val canvasWidth = Float.fromBits((canvasSize shr 32).toInt())
                    if (canvasWidth <= 0f) return

                    val contentWidth = Float.fromBits((contentSize shr 32).toInt())
                    if (contentWidth <= 0f) return

                    val scale = canvasWidth / contentWidth

                    withTransform({
                        translate(
                            Float.fromBits((pivot shr 32).toInt()),
                            Float.fromBits(pivot.toInt())
                        )
                        scale(strokeWidth, strokeWidth, 0L)
                        scale(scale, scale, 0L)
                    }) {
                        val strokesToRender = pathList.toMutableList()
                        pathState.value?.let { strokesToRender.add(it) }

                        // Mode 2 has no width helper: strokeScale is the stroke width in content
                        // units, before the two scales enlarge or shrink it.
                        strokesToRender.forEach { path ->
                            drawPathWithDefaults(
                                path = path,
                                strokeColor = strokeColor,
                                style = Stroke(
                                    width = strokeScale,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                with(scope) {
                    val canvasWidth = Float.fromBits((canvasSize shr 32).toInt())
                    if (canvasWidth <= 0f) return

                    val contentWidth = Float.fromBits((contentSize shr 32).toInt())
                    if (contentWidth <= 0f) return

                    val scale = canvasWidth / contentWidth
                    // The default branch takes its stroke width from computeScale, with the same
                    // arguments as the other helpers.
                    val borderWidth =
                        computeScale(canvasSize, contentSize, strokeWidth, strokeScale)

                    withTransform({
                        translate(
                            Float.fromBits((pivot shr 32).toInt()),
                            Float.fromBits(pivot.toInt())
                        )
                        scale(strokeWidth, strokeWidth, 0L)
                        scale(scale, scale, 0L)
                    }) {
                        val strokesToRender = pathList.toMutableList()
                        pathState.value?.let { strokesToRender.add(it) }

                        strokesToRender.forEach { path ->
                            drawPathWithDefaults(
                                path = path,
                                strokeColor = strokeColor,
                                style = Stroke(
                                    width = borderWidth,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
