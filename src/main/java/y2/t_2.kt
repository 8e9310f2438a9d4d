// Material 3's DraggableAnchorsNode under the shrunk name DispatchingFunction's last kind casts to (a copy of its
// measure lambda). The class is private to its file, so the name joins its public layout-node supertype
// (DispatchingFunction's members read its state and orientation by name).
package y2

typealias t_2 = androidx.compose.ui.node.LayoutModifierNode
