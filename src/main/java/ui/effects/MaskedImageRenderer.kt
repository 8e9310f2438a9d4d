/*
 * Draws a mask image tinted with defaultMaskColor through a graphics layer that applies scale,
 * translation and transform origin. renderMask works out which arguments changed and skips the
 * body when none did. Otherwise it reuses or rebuilds a cached GraphicsLayerBlock and hands the
 * layered modifier to BitmapImage. Finally it registers MaskImageRecompose on the scope.
 */
package ui.effects

import a3.*
import app.dispatch.q_2
import app.dispatch.w_2
import colors.ColorTokens
import components.ImageComponents
import o3.p_2
import v3.x_2

object MaskedImageRenderer {

    @JvmField
    val defaultMaskColor: Long = ColorTokens.maskColor

    @JvmStatic
    fun renderMask(
        maskImage: v3.e_2,
        modifier: p_2,
        scale: Float,
        translation: Long,
        transformOrigin: Long,
        composer: w_2,
        changed: Int
    ) {
        composer.a0(1529963740)
        // Each argument is compared whatever the caller's changed bits say, using h for the image,
        // c for the float and e for the packed longs.
        val dirty = changed or
            (if (composer.h(maskImage)) 4 else 2) or
            (if (composer.c(scale)) 256 else 128) or
            (if (composer.e(translation)) 2048 else 1024) or
            (if (composer.e(transformOrigin)) 16384 else 8192)
        // Skips the body when nothing changed since the last composition.
        if ((dirty and 0x2493) == 9362 && composer.B()) {
            composer.S()
        } else {
            composer.Y(-1746271574)
            // The layer block is rebuilt only when scale, translation or transformOrigin changed,
            // since the block does not use the image.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384)
            var layerBlock = composer.M()
            if (invalid || layerBlock === q_2.a) {
                val block = GraphicsLayerBlock(translation, scale, transformOrigin)
                composer.j0(block)
                layerBlock = block
            }
            @Suppress("UNCHECKED_CAST")
            val graphicsLayer = layerBlock as (v3.j0_2) -> Unit
            composer.p(false)
            val graphicsLayerModifier = x_2.n(modifier, graphicsLayer)
            val colorFilter = v3.j_2(defaultMaskColor, 5)
            // (dirty and 0xe) forwards the image's change bits; 0.5f and the defaultMaskColor
            // filter are fixed.
            ImageComponents.BitmapImage(
                maskImage,
                graphicsLayerModifier,
                null,
                m4.j_2.b,
                0.5f,
                colorFilter,
                composer,
                (dirty and 0xe) or 0x36030,
                8
            )
        }
        // s() may return null; when it does not, its d gets a MaskImageRecompose built from the
        // same arguments and the original changed value, not dirty.
        val scope = composer.s()
        if (scope != null) {
            scope.d = MaskImageRecompose(maskImage, modifier, scale, translation, transformOrigin, changed)
        }
    }
}
