package lambdas

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

/** One-argument lambda whose body is chosen by [kind] over the captured [capture]. */
class IndexedLambda(val capture: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The crop frame's hole: the captured shape's outline cleared out of the overlay layer.
            29 -> {
                val scope = p1 as DrawScope
                val shape = capture as Shape
                scope.drawOutline(shape.createOutline(scope.size, scope.layoutDirection, scope), Color.Transparent, blendMode = BlendMode.Clear)
            }
            else -> throw IllegalStateException("IndexedLambda kind $kind")
        }
    }

    /** The form the merged gallery lambda (app/ui/gallery/DispatchingLambda) builds, with nothing captured. */
    constructor(kind: Int) : this(null, kind)
}
