/*
 * Paints a list of paths as white, round-capped strokes onto a new bitmap sized from a packed
 * size, then hands that bitmap to onBitmapReady. The work happens in run, which invoke calls when
 * the object is launched as a two-argument block; invoke ignores both arguments and returns Unit.
 * Mode 2 draws onto an ARGB_8888 bitmap with unblurred strokes. Every other mode draws onto an
 * ALPHA_8 bitmap with strokes blurred by a BlurMaskFilter.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.coroutines.Continuation
import v3.Path2

/**
 * size packs width and height as float bits, with width in the high 32 bits. Both floats are
 * truncated to ints, so 1080.7f by 720.2f gives a 1080 by 720 bitmap. A width or height that
 * truncates to zero or less makes Bitmap.createBitmap throw IllegalArgumentException.
 */
class MaskBitmapCoroutine internal constructor(
    private val onBitmapReady: (Bitmap) -> Unit,
    private val size: Long,
    private val paths: List<Path2>,
    private val strokeWidth: Float,
    private val mode: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds mode 2 with onBitmapReady as the last parameter, so callers can pass it as a trailing
     * lambda.
     */
    internal constructor(
        size: Long,
        paths: List<Path2>,
        strokeWidth: Float,
        onBitmapReady: (Bitmap) -> Unit
    ) : this(onBitmapReady, size, paths, strokeWidth, 2)

    /** The form the launching callers build (ResultCollector): the continuation slot of a suspend block, unused. */
    constructor(
        onBitmapReady: (Bitmap) -> Unit,
        size: Long,
        paths: List<Path2>,
        strokeWidth: Float,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        mode: Int
    ) : this(onBitmapReady, size, paths, strokeWidth, mode)

    /** Mode 2 in the form ClearSelectionAction builds. */
    constructor(
        size: Long,
        paths: List<Path2>,
        strokeWidth: Float,
        onBitmapReady: (Bitmap) -> Unit,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(onBitmapReady, size, paths, strokeWidth, 2)

    /** Launched as a coroutine block: paints the mask (see [run]). */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // run is called synchronously, so the block completes only after onBitmapReady has
        // returned.
        run()
        return Unit
    }

    fun run() {
        when (mode) {
            0 -> {
                // Width is decoded from the high 32 bits and height from the low 32 bits; each is
                // read as a float and then truncated.
                val maskBitmap =
                    Bitmap.createBitmap(
                        Float.fromBits((size shr 32).toInt()).toInt(),
                        Float.fromBits(size.toInt()).toInt(),
                        Bitmap.Config.ALPHA_8
                    )
                val maskCanvas = Canvas(maskBitmap)
                val maskPaint = Paint().apply {
                    color = Color.WHITE
                    strokeWidth = this@MaskBitmapCoroutine.strokeWidth
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    isAntiAlias = true
                    // The blur radius is 30% of the stroke width. For example, a 20 px stroke gets
                    // a 6 px blur that softens the mask edge.
                    maskFilter = BlurMaskFilter(
                        this@MaskBitmapCoroutine.strokeWidth * 0.3f,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                // Paths are drawn in list order onto the same canvas. An empty list still delivers
                // the bitmap, with nothing drawn on it.
                paths.forEach { path ->
                    if (path !is Path2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    // internalPath supplies the android.graphics.Path that Canvas.drawPath
                    // requires.
                    maskCanvas.drawPath(path.internalPath, maskPaint)
                }
                // Ownership of the bitmap passes to the callback; nothing here keeps or recycles
                // it.
                onBitmapReady(maskBitmap)
            }

            // Mode 1 produces the same blurred ALPHA_8 mask as mode 0.
            1 -> {
                val maskBitmap =
                    Bitmap.createBitmap(
                        Float.fromBits((size shr 32).toInt()).toInt(),
                        Float.fromBits(size.toInt()).toInt(),
                        Bitmap.Config.ALPHA_8
                    )
                val maskCanvas = Canvas(maskBitmap)
                val maskPaint = Paint().apply {
                    color = Color.WHITE
                    strokeWidth = this@MaskBitmapCoroutine.strokeWidth
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    isAntiAlias = true
                    maskFilter = BlurMaskFilter(
                        this@MaskBitmapCoroutine.strokeWidth * 0.3f,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                paths.forEach { path ->
                    if (path !is Path2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    maskCanvas.drawPath(path.internalPath, maskPaint)
                }
                onBitmapReady(maskBitmap)
            }

            2 -> {
                // ARGB_8888 keeps white's colour channels as well as alpha, whereas ALPHA_8 stores
                // alpha only.
                val maskBitmap = Bitmap.createBitmap(
                    Float.fromBits((size shr 32).toInt()).toInt(),
                    Float.fromBits(size.toInt()).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val maskCanvas = Canvas(maskBitmap)
                // No mask filter is set here, so the stroke edges are anti-aliased but not
                // blurred.
                val maskPaint = Paint().apply {
                    color = Color.WHITE
                    strokeWidth = this@MaskBitmapCoroutine.strokeWidth
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    isAntiAlias = true
                }
                paths.forEach { path ->
                    if (path !is Path2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    maskCanvas.drawPath(path.internalPath, maskPaint)
                }
                onBitmapReady(maskBitmap)
            }

            else -> {
                // Any mode other than 0, 1 and 2 takes this branch, which matches modes 0 and 1.
                val maskBitmap =
                    Bitmap.createBitmap(
                        Float.fromBits((size shr 32).toInt()).toInt(),
                        Float.fromBits(size.toInt()).toInt(),
                        Bitmap.Config.ALPHA_8
                    )
                val maskCanvas = Canvas(maskBitmap)
                val maskPaint = Paint().apply {
                    color = Color.WHITE
                    strokeWidth = this@MaskBitmapCoroutine.strokeWidth
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    isAntiAlias = true
                    maskFilter = BlurMaskFilter(
                        this@MaskBitmapCoroutine.strokeWidth * 0.3f,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                paths.forEach { path ->
                    if (path !is Path2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    maskCanvas.drawPath(path.internalPath, maskPaint)
                }
                onBitmapReady(maskBitmap)
            }
        }
    }
}
