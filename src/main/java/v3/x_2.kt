// Compose graphics' rectangle shape and graphics layer under the shrunk name the lowered code uses.
package v3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

object x_2 {
    /** RectangleShape. */
    @JvmField
    val b: Shape = RectangleShape

    /** graphicsLayer { block() }. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /**
     * graphicsLayer(scaleX, scaleY, alpha), the later parameters ([translationX], [shape], ...) at their defaults where
     * [mask] has their bits (the lowered callers pass 131064: all of them).
     */
    @JvmStatic
    fun o(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = scaleX, scaleY = scaleY, alpha = alpha,
            translationX = if (mask and 8 != 0) 0f else translationX,
            shape = if (mask and 0x800 != 0 || shape == null) RectangleShape else shape,
        )

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed as two floats. */
    @JvmStatic
    fun h(pivotFractionX: Float, pivotFractionY: Float): Long =
        (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL)

    /** luminance of a packed colour */
    @JvmStatic
    fun s(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).luminance()

    /** compositeOver: a packed colour over a packed background */
    @JvmStatic
    fun k(color: Long, background: Long): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).compositeOver(androidx.compose.ui.graphics.Color(background.toULong())).value.toLong()
}
