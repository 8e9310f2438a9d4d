/*
 * Draws the bitmap from bitmapResult at the width-to-height aspect ratio, through a layer block
 * built from the zoom, then calls the optional content with the same zoom.
 * BoxWithConstraintsContent builds it on each run and passes it down wrapped.
 */
package app.ui2

import a3.*
import components.ImageComponents
import app.state3.ResultBox

class ZoomableBoxContent(
    val bitmapResult: ResultBox,
    val width: Float,
    val height: Float,
    val content: Function3<ZoomState, a3.w_2, Int, Unit>?,
) : Function3<ZoomState, a3.w_2, Int, Unit> {

    override fun invoke(zoom: ZoomState, composer: a3.w_2, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(zoom)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            val bitmap = bitmapResult.value as v3.e_2
            // For example, 1200f / 800f gives 1.5. A zero height gives Infinity, or NaN when both
            // are zero.
            val aspectRatio = width / height
            val aligned = x1.d_2.g(o3.m_2.a, aspectRatio)
            composer.Y(5004770)
            val zoomFlags = flags and 0xe
            val zoomChanged = zoomFlags == 4
            var layerBlock = composer.M()
            // the graphics layer block is remembered until the zoom state changes
            if (zoomChanged || layerBlock == a3.q_2.a) {
                layerBlock = GraphicsLayerLambda(zoom, 2)
                composer.j0(layerBlock)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            ImageComponents.BitmapImage(
                bitmap,
                v3.x_2.n(aligned, layerBlock as (v3.j0_2) -> Unit),
                null,
                m4.j_2.b,
                0f,
                null,
                composer,
                24624,
                104,
            )
            // Only bits 1 to 3 are passed on, and bit 1 or 2 is always set by now. The nested
            // content therefore skips its own composer.f(zoom) check and reuses this result.
            content?.invoke(zoom, composer, zoomFlags)
        }
    }
}
