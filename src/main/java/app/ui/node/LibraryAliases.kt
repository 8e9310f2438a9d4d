// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.node

typealias ModifierNodeElement<T> = androidx.compose.ui.node.ModifierNodeElement<T>
typealias TraversableNode = androidx.compose.ui.node.TraversableNode
