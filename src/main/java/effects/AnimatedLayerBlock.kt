package effects

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphicsLayer block over an animated value; [kind] 0 (the saved badge's check mark) scales the layer on
 * both axes by the animatable's current value.
 */
class AnimatedLayerBlock(private val value: o1.c_2, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val scale = (value.value as Number).toFloat()
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
