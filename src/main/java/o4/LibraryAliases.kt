// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o4

typealias CanvasDrawScope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/** The layout node's constructor (ComposeUiNode.Constructor) that the lowered layouts emit with. */
typealias z_2 = () -> Any?
typealias c_2 = Function1<*, *>
typealias f_2 = Function2<*, *, *>

/** A node that traversal by key visits (n0_2 kind 6: the text context menu's data nodes). */
typealias b2_2 = androidx.compose.ui.node.TraversableNode
