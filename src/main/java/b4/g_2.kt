// Compose's PathBuilder under the shrunk name the lowered icon code constructs: its node list and the relative lines.
package b4

import androidx.compose.ui.graphics.vector.PathNode

class g_2(unused: Byte, mask: Int) {
    /** The nodes so far. */
    @JvmField val b = ArrayList<PathNode>()

    /** horizontalLineToRelative */
    fun l(dx: Float) { b.add(PathNode.RelativeHorizontalTo(dx)) }

    /** verticalLineToRelative */
    fun n(dy: Float) { b.add(PathNode.RelativeVerticalTo(dy)) }
}
