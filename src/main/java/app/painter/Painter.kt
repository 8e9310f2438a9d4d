/*
 * Draws content through the subclass's onDraw and remembers the last alpha, color filter and
 * layout direction it was given, so the subclass hears about a value only when it differs from the
 * previous draw. When applyAlpha or applyColorFilter returns false, the value is kept on a Paint
 * created on first need instead, and the drawing runs inside a canvas layer saved with that paint.
 * Sizes arrive as Longs with the width's float bits in the high 32 bits and the height's in the
 * low 32. Each draw calls setBounds with the size difference before drawing and with its negation
 * afterwards.
 */
package app.painter

import app.core.MultiHandler
import drawscope.DrawScope
import graphics.Canvas
import graphics.ColorFilter
import graphics.createPaint
import paint.Paint
import rect.RectFactory
import ui.density.LayoutDirection

abstract class Painter {
    abstract val intrinsicSize: Long

    /**
     * This is the last alpha passed on. Because it starts at 1, a first draw at full opacity never
     * calls applyAlpha.
     */
    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var paint: Paint? = null
    /**
     * When true, the layer path below is used. Whichever of the alpha or filter fallbacks ran last
     * sets it.
     */
    private var useLayerPaint: Boolean = false

    private val drawLambda: (DrawScope) -> Unit = { onDraw(it) }

    abstract fun onDraw(drawScope: DrawScope)

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    fun draw(drawScope: DrawScope, intrinsicSize: Long, alpha: Float, colorFilter: ColorFilter?) {
        if (this.alpha != alpha) {
            // A false result means the subclass cannot apply alpha itself, so the paint takes it.
            // Full opacity resets the paint and skips the layer; any other value creates the paint
            // if needed.
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    useLayerPaint = false
                } else {
                    val p = paint ?: createPaint().also { paint = it }
                    p.setAlpha(alpha)
                    useLayerPaint = true
                }
            }
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            // This uses the same fallback as alpha: a null filter clears the paint's filter, and a
            // non-null one goes onto a paint created if needed.
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayerPaint = false
                } else {
                    val p = paint ?: createPaint().also { paint = it }
                    p.setColorFilter(colorFilter)
                    useLayerPaint = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDir = drawScope.layoutDirection
        if (layoutDirection != layoutDir) {
            onLayoutDirectionChanged(layoutDir)
            layoutDirection = layoutDir
        }
        // For example, a 100x80 scope with a 60x40 intrinsic size gives translateX 40 and
        // translateY 40.
        val translateX = Float.fromBits((drawScope.size shr 32).toInt()) - Float.fromBits((intrinsicSize shr 32).toInt())
        val translateY = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
        // Keep the drawing inside the requested size
        (drawScope.drawContext.transform as MultiHandler).setBounds(0f, 0f, translateX, translateY)
        if (alpha > 0.0f) {
            val w = Float.fromBits((intrinsicSize shr 32).toInt())
            val h = Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
            // Nothing is drawn when the alpha is zero or when either intrinsic dimension is zero
            // or negative, but the closing setBounds call with negated values still runs.
            if (w > 0.0f && h > 0.0f) {
                try {
                    if (useLayerPaint) {
                        // The layer covers the intrinsic area. Its origin is packed as 0, and the
                        // width and height are repacked in the same high and low layout.
                        val rect = RectFactory.fromPacked(
                            0L,
                            ((w.toRawBits().toLong()) shl 32) or (h.toRawBits().toLong() and 0xffffffffL),
                        )
                        val canvas: Canvas = drawScope.drawContext.canvas
                        val p = paint ?: createPaint().also { paint = it }
                        canvas.saveLayer(rect, p)
                        try {
                            onDraw(drawScope)
                        } finally {
                            // restore pairs with saveLayer even when onDraw throws.
                            canvas.restore()
                        }
                    } else {
                        onDraw(drawScope)
                    }
                } catch (e: Throwable) {
                    (drawScope.drawContext.transform as MultiHandler).setBounds(-0.0f, -0.0f, -translateX, -translateY)
                    // The negated setBounds call is made before rethrowing, so a failed draw still
                    // gets the same closing call as a successful one.
                    throw e
                }
            }
        }
        (drawScope.drawContext.transform as MultiHandler).setBounds(-0.0f, -0.0f, -translateX, -translateY)
    }
}
