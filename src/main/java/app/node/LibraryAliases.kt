// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.node

/** A modifier node that knows the size it was laid out at (ComposeUtils.isInBounds). */
interface BoundedNode : androidx.compose.ui.node.DelegatableNode {
    val size: androidx.compose.ui.unit.IntSize
}
