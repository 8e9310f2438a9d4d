package painter

import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {
    @JvmField
    var scope: bd.n0_2? = null

    @JvmField
    var colorFilter: v3.j_2? = null

    @JvmField
    var alpha: Float = 1.0f

    /**
     * The current [LayoutDirection]. [LayoutDirection.Ltr] by default.
     */
    @JvmField
    var layoutDirection = LayoutDirection.Ltr

    /**
     * The intrinsic size of the painter, packed into a [Long].
     */
    abstract fun getIntrinsicSize(): Long

    /**
     * Draws the [Painter] into a given draw scope.
     *
     * @param drawScope the scope that receives the drawing operations.
     * @param size the packed size of the content to draw.
     * @param alpha the opacity of the drawing.
     * @param colorFilter the optional color filter to apply to the content when drawing.
     */
    fun draw(
        drawScope: x3.d_2,
        size: Long,
        alpha: Float,
        colorFilter: v3.j_2?
    ) {
        // Alpha, filter and direction are pushed to the subclass only when they change, and the
        // stored values are updated even when nothing is drawn below.
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Inset the right and bottom edges so the content is drawn within the given size
        val widthBits = (size shr 32).toInt()
        val heightBits = (size and 0xffffffffL).toInt()
        val dx = Float.fromBits((drawScope.c() shr 32).toInt()) - Float.fromBits(widthBits)
        val dy = Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) - Float.fromBits(heightBits)
        val transform = drawScope.s0().a_5 as sf.j_2
        // dx and dy come from subtracting size from the scope's size, so a size larger than the
        // scope makes them negative.
        transform.k(0f, 0f, dx, dy)
        try {
            // Only draw the content if the size is drawable
            if (alpha > 0f && Float.fromBits(widthBits) > 0f && Float.fromBits(heightBits) > 0f) {
                onDraw(drawScope)
            }
        } finally {
            // The negated values undo the inset, and finally restores it even if onDraw throws.
            transform.k(-0f, -0f, -dx, -dy)
        }
    }

    /**
     * Applies alpha to the painter.
     */
    abstract fun applyAlpha(alpha: Float)

    /**
     * Applies the color filter to the painter.
     */
    abstract fun applyColorFilter(colorFilter: v3.j_2?)

    /**
     * Called when the layout direction of the draw scope changes; does nothing by default.
     *
     * @param layoutDirection the new [LayoutDirection]
     */
    open fun onLayoutDirectionChanged(
        layoutDirection: LayoutDirection
    ) {}

    /**
     * Implement drawing operations contained within this [Painter]
     */
    abstract fun onDraw(drawScope: x3.d_2)
}
