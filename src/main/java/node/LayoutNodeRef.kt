package node

/** A modifier node's layout node as SharedUtils reads it: its node chain ([nodes]) and that chain's [coordinator]. */
class LayoutNodeRef(@JvmField val coordinator: NodeCoordinator) {
    val nodes: LayoutNodeRef get() = this
}
