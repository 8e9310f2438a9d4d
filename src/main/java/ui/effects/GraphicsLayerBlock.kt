package ui.effects

import v3.*

/**
 * An instance is stored by MaskedImageRenderer and rebuilt only when scale, translation or
 * transformOrigin changes.
 */
class GraphicsLayerBlock(val translation: Long, val scale: Float, val transformOrigin: Long) : (j0_2) -> Unit {
    override fun invoke(graphicsLayer: j0_2) {
        with(graphicsLayer) {
            r(scale)
            t(scale)
            // The translation is a packed offset: x in the high 32 bits, y in the low 32 bits.
            z(Float.fromBits((translation shr 32).toInt()))
            A(Float.fromBits((translation and 0xffffffffL).toInt()))
            this.y(this@GraphicsLayerBlock.transformOrigin)
        }
    }
}
