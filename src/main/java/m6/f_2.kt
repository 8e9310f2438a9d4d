// androidx.core's PathParser.PathDataNode under the shrunk name the motion-easing parser builds (its
// constructor is not public): one command letter and its numbers; [b] draws the nodes into a path through
// PathParser.
package m6

import android.graphics.Path
import androidx.core.graphics.PathParser

class f_2(@JvmField val type: Char, @JvmField val params: FloatArray) {
    companion object {
        /** PathDataNode.nodesToPath */
        @JvmStatic
        fun b(nodes: Array<f_2>, path: Path) = PathParser.PathDataNode.nodesToPath(
            PathParser.createNodesFromPathData(nodes.joinToString(" ") { it.type + it.params.joinToString(",") }), path
        )
    }
}
