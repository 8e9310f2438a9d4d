package app.nodes

import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

/** An attached node's current bounds in the root (SwitchFunction0 kind 14 derives them). */
object NodeValues {
    @JvmStatic
    fun currentValue(node: DelegatableNode): Any = node.requireLayoutCoordinates().boundsInRoot()
}
