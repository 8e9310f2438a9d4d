package app.purchase

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics-layer blocks reading an animated value; [kind] 1 moves the layer sideways by [value] px. */
class c0_2(private val value: State<*>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = when (kind) {
        1 -> scope.translationX = (value.value as Number).toFloat()
        else -> throw IllegalStateException("c0_2 kind $kind")
    }
}
