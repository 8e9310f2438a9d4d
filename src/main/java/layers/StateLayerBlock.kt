package layers

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphicsLayer block over a state; [kind] 2 (home's gallery box) shows the layer at the state's fraction of opacity. */
class StateLayerBlock(private val state: State<*>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = (state.value as Number).toFloat()
    }
}
