// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o4

/** The layout node's constructor (ComposeUiNode.Constructor) that the lowered layouts emit with. */
typealias z_2 = () -> Any?
typealias c_2 = Function1<*, *>
typealias f_2 = Function2<*, *, *>

/** A node that traversal by key visits (n0_2 kind 6: the text context menu's data nodes). */
typealias b2_2 = androidx.compose.ui.node.TraversableNode

/** A layout's coordinates (RenderCallback kind 0: the child that is brought into view). */
typealias e1_2 = androidx.compose.ui.layout.LayoutCoordinates
