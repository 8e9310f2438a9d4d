/*
 * Computes where a measured child goes inside a packed container size and places it. Sizes and
 * offsets pack x or width into the high 32 bits and y or height into the low 32 bits.
 */
package animation

import kotlin.jvm.internal.Lambda
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import app.density.LayoutDirection

class AlignedPlacementLambda(
    alignment : SizeAnimationNode,
    val index1 : Long,
    val index2 : Int,
    val index3 : Int,
    val index4 : MeasureScope,
    val index5 : Placeable,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // Places the content at the top start corner, mirrored for right-to-left layouts.
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as PlacementScope
        // Builds the container size from index2 as width and index3 as height, in the same packed
        // layout that index1 uses.
        val size = (index2.toLong() shl 32) or (index3.toLong() and 0xffffffffL)
        val layoutDirection = index4.layoutDirection
        val contentSize = index1
        val halfWidthDiff = ((size shr 32).toInt() - (contentSize shr 32).toInt()) / 2.0f
        val halfHeightDiff = ((size and 0xffffffffL).toInt() - (contentSize and 0xffffffffL).toInt()) / 2.0f
        // -1 * -1.0f is 1, so the bias is -1 for left-to-right and 1 otherwise.
        val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1 * -1.0f
        val one = 1f
        val y = (one + -1.0f) * halfHeightDiff
        // For a container 200 wide and content 120 wide, halfWidthDiff is 40, so x is 0 for
        // left-to-right and 80 otherwise. y is always 0.
        val x = Math.round((horizontalBias + one) * halfWidthDiff)
        val offset = (Math.round(y).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        PlacementScope.place(scope, index5, offset)
        return Unit
    }

}
