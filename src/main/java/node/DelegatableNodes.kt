package node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

object DelegatableNodes {
    /** The layout node [node] belongs to (through Compose's requireLayoutCoordinates). */
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutNodeRef = LayoutNodeRef(NodeCoordinator(node.requireLayoutCoordinates()))
}
