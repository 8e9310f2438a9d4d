package H0

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** Compose UI's invalidateDraw of a draw node under the name the lowered lines call (a node that draws nothing is left). */
object f_2 {
    @JvmStatic
    fun l(node: Any?) {
        if (node is DrawModifierNode) node.invalidateDraw()
    }
}
