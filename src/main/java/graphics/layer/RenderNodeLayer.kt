/*
 * Wraps a platform RenderNode as a graphics layer. Property setters pass each transform, shadow
 * and alpha value straight to the node, while compositing strategy and blend mode together choose
 * the node's layer type and layer paint. setPosition and setOutline store packed sizes (width in
 * the high 32 bits, height in the low 32). recordInto uses them to size the display list it
 * records, pointing the shared draw context at the node's canvas meanwhile. Clipping and pivot
 * centering are cached in fields so later size or outline changes can reapply them, and drawTo
 * draws the recorded node into a display-list canvas.
 */
package graphics.layer

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import app.codec.AbstractDecoder
import app.density.Density
import app.density.LayoutDirection
import app.density.PackedOffset
import app.draw.DrawContext
import java.util.concurrent.atomic.AtomicBoolean
import graphics.CanvasContext
import graphics.ColorConstants
import graphics.ColorFilterFactory
import graphics.ColorValues
import graphics.GraphicsCanvas
import graphics.GraphicsCanvasAdapter
import graphics.LayerOwner
import platform.ComposeOwnerView

class RenderNodeLayer(
    ownerView: ComposeOwnerView,
    private val canvasContext: CanvasContext,
    private val drawContext: DrawContext,
) : GraphicsLayerImpl {
    /**
     * Every property and drawing call in this class targets this one node, created with the owner
     * view under the name "Compose".
     */
    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Layer size, packed with width in the high 32 bits and height in the low 32; zero until the
     * first setPosition.
     */
    private var size: Long = 0L
    /**
     * Outline size in the same packing; recordInto enlarges the recording to cover it.
     */
    private var outlineSize: Long = 0L
    /**
     * Last clip-to-outline value sent to the node, so updateClipping calls the node only when the
     * value changes.
     */
    private var outlineClipped: Boolean = false
    /**
     * Created on the first change of block and reused after; until then the node's layer paint is
     * null.
     */
    private var layerPaint: Paint? = null
    /**
     * Allocated on the first getMatrix call and reused after that.
     */
    private var matrix: Matrix? = null
    private var hasOutline: Boolean = false
    /**
     * When true, setPosition re-centers the pivot whenever the size changes.
     */
    private var pivotCentered: Boolean = false
    private var clipEnabled: Boolean = false
    /**
     * Last clip-to-bounds value sent to the node; it starts false to match the
     * setClipToBounds(false) call in init.
     */
    private var clipToBoundsApplied: Boolean = false

    init {
        if (sInitPending.getAndSet(false)) {
            // Only the first layer calls each of these RenderNode methods once
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            RenderNodeCompat.setAmbientShadowColor(renderNode, RenderNodeCompat.getAmbientShadowColor(renderNode))
            RenderNodeCompat.setSpotShadowColor(renderNode, RenderNodeCompat.getSpotShadowColor(renderNode))
            RenderNodeLayerHelper.setOutline(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every layer, not only the first, starts unclipped, with no layer type and with
        // overlapping rendering on.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    // ─── GraphicsLayerImpl implementation ───────────────────────────

    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }

    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }

    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    /**
     * Colors are kept as packed Long values and reach the node as ARGB ints through
     * ColorConstants.toArgb.
     */
    override var ambientShadowColor: Long = ColorValues.Black
        set(value) {
            field = value
            RenderNodeCompat.setAmbientShadowColor(renderNode, ColorConstants.toArgb(value))
        }

    override var spotShadowColor: Long = ColorValues.Black
        set(value) {
            field = value
            RenderNodeCompat.setSpotShadowColor(renderNode, ColorConstants.toArgb(value))
        }

    override var rotation: Float = 0f
        set(value) {
            field = value
            renderNode.setRotation(value)
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }

    override var cameraDistance: Float = 8f
        set(value) {
            field = value
            renderNode.setCameraDistance(-value)
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }

    /**
     * Reapplies the layer type at once; 1 forces a hardware layer, as updateLayerType shows.
     */
    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            updateLayerType()
        }

    /**
     * Blend mode. Any value other than 3 makes updateLayerType choose a hardware layer whose paint
     * carries the matching PorterDuff mode; setting the current value returns early, so no Paint
     * is built.
     */
    override var block: Int = 3
        set(value) {
            if (field == value) return
            field = value
            if (layerPaint == null) {
                layerPaint = Paint().also {
                    it.xfermode = PorterDuffXfermode(ColorConstants.toPorterDuffMode(value))
                }
            } else {
                layerPaint?.xfermode = PorterDuffXfermode(ColorConstants.toPorterDuffMode(value))
            }
            updateLayerType()
        }

    override val isValid: Boolean
        get() = renderNode.isValid()

    override var owner: LayerOwner? = null

    // ─── Setters ────────────────────────────────────────────────────

    override fun setOutline(outline: Outline?, size: Long) {
        // Stored for recordInto. A null outline clears hasOutline, which makes updateClipping move
        // an enabled clip from the outline to the bounds.
        outlineSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun discardDisplayList() {
        RenderNodeLayerHelper.setOutline(renderNode)
    }

    override fun refreshLayerType() {
        updateLayerType()
    }

    override fun setPosition(x: Int, y: Int, size: Long) {
        // Despite their names these hold width and height: size 100 by 50 gives bounds (x, y, x +
        // 100, y + 50) and, when centered, pivot (50, 25).
        val pivotX = (size shr 32).toInt()
        val pivotY = (size and 0xFFFFFFFFL).toInt()
        renderNode.setLeftTopRightBottom(x, y, x + pivotX, y + pivotY)
        // Bounds are set on every call, but the pivot and the stored size change only when
        // PackedOffset.isSame reports a new size.
        if (!PackedOffset.isSame(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(pivotX / 2f)
                renderNode.setPivotY(pivotY / 2f)
            }
            this.size = size
        }
    }

    override fun getPathHolder(): ColorFilterFactory? = null

    override fun setClipEnabled(enabled: Boolean) {
        clipEnabled = enabled
        updateClipping()
    }

    override fun recordInto(
        density: Density,
        layoutDirection: LayoutDirection,
        transformParams: TransformParams,
        block: (DrawContext) -> Unit
    ) {
        // The recording covers both the layer and its outline: size 100 by 50 with an outline of
        // 120 by 40 records 120 by 50.
        val width = maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt())
        val height = maxOf((size and 0xFFFFFFFFL).toInt(), (outlineSize and 0xFFFFFFFFL).toInt())

        val androidCanvas = renderNode.start(width, height)
        try {
            val holder = canvasContext.canvasHolder
            val savedCanvas = holder.canvas
            // While this is set, drawing through the shared canvas holder goes into the node's
            // display list.
            holder.canvas = androidCanvas

            val scope = drawContext
            val ctx = scope.directions
            // The context size comes from this.size through AbstractDecoder.swapRawFloatBits, not
            // from the enlarged width and height above.
            val sz = AbstractDecoder.swapRawFloatBits(this.size)
            // Density, layout direction, canvas, size and transform are saved so the finally block
            // can restore the shared context even if the block throws.
            val savedParams = (ctx.drawContext as DrawContext).drawParams
            val savedDensity = savedParams.density
            val savedLayout = savedParams.layoutDirection
            val savedCanvasRef = ctx.getCanvas()
            val savedSize = ctx.getSize()
            val savedTransform = ctx.transformParams as TransformParams?

            ctx.setDensity(density)
            ctx.setLayoutDirection(layoutDirection)
            ctx.setCanvas(holder)
            ctx.setSize(sz)
            ctx.transformParams = transformParams

            // pushState and popState bracket the block so that its canvas state changes end with
            // the recording.
            holder.pushState()
            try {
                block(scope)
            } finally {
                holder.popState()
                ctx.setDensity(savedDensity)
                ctx.setLayoutDirection(savedLayout)
                ctx.setCanvas(savedCanvasRef)
                ctx.setSize(savedSize)
                ctx.transformParams = savedTransform
            }
            holder.canvas = savedCanvas
        } finally {
            // Runs even on failure, so the node's recording is always closed.
            renderNode.end(androidCanvas)
        }
    }

    override fun getMatrix(): Matrix {
        // The same Matrix instance is returned on every call and overwritten by the next one, so a
        // caller that keeps it must copy it.
        val matrix = this.matrix ?: Matrix().also { this.matrix = it }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun drawTo(canvas: GraphicsCanvas) {
        // The cast throws ClassCastException when the adapter yields a canvas that is not a
        // DisplayListCanvas.
        val androidCanvas = GraphicsCanvasAdapter.toAndroidCanvas(canvas)
        (androidCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun setPivot(value: Long) {
        // The marker value keeps the pivot at the center of the layer
        if ((value and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            pivotCentered = true
            // The center is taken from the current size, and setPosition keeps it centered as the
            // size changes later.
            val w = (size shr 32).toInt()
            val h = (size and 0xFFFFFFFFL).toInt()
            renderNode.setPivotX(w / 2f)
            renderNode.setPivotY(h / 2f)
        } else {
            pivotCentered = false
            // Otherwise the value packs two float bit patterns, high 32 bits for x and low 32 for
            // y, so pivot (10, 20) arrives as the bits of 10f shifted up and combined with the
            // bits of 20f.
            val px = Float.fromBits((value shr 32).toInt())
            val py = Float.fromBits((value and 0xFFFFFFFFL).toInt())
            renderNode.setPivotX(px)
            renderNode.setPivotY(py)
        }
    }

    // Strategy 1 uses a hardware layer, strategy 2 disables overlapping rendering
    private fun applyLayerType(strategy: Int) {
        // Each branch also hands the node layerPaint, which stays null until block first changes.
        // Any strategy other than 1 or 2, including the default 0, takes the last branch.
        when (strategy) {
            1 -> {
                renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
            2 -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(false)
            }
            else -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }

    private fun updateLayerType() {
        // Strategy 1, or any block other than 3, selects a hardware layer: strategy 2 with block 3
        // applies 2, but strategy 2 with block 5 applies 1.
        if (compositingStrategy == 1 || block != 3) {
            applyLayerType(1)
        } else {
            applyLayerType(compositingStrategy)
        }
    }

    private fun updateClipping() {
        // These are target states, not changes. At most one is true: bounds clipping without an
        // outline, outline clipping with one, and both false when clipping is off.
        val toBoundsChanged = clipEnabled && !hasOutline
        val toOutlineChanged = clipEnabled && hasOutline
        if (toBoundsChanged != clipToBoundsApplied) {
            clipToBoundsApplied = toBoundsChanged
            renderNode.setClipToBounds(toBoundsChanged)
        }
        if (toOutlineChanged != outlineClipped) {
            outlineClipped = toOutlineChanged
            renderNode.setClipToOutline(toOutlineChanged)
        }
    }

    companion object {
        /**
         * Shared by all instances; getAndSet lets only one construction ever see true, even across
         * threads.
         */
        val sInitPending: AtomicBoolean = AtomicBoolean(true)
    }
}
