package node

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** A layout node's coordinates as SharedUtils reads them: attached, and a local point in root coordinates (packed offsets). */
class NodeCoordinator(private val coordinates: LayoutCoordinates) {
    /** The coordinator of the node's innermost layer: these coordinates. */
    val tail: NodeCoordinator get() = this

    val isAttached: Boolean get() = coordinates.isAttached

    fun localToRoot(offset: Long): Long {
        val root = coordinates.localToRoot(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }
}
