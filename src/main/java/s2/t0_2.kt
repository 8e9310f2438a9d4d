// Material's DraggableAnchorsNode under the shrunk name DispatchingFunction kind 21 casts to (a copy of its measure
// lambda). The class is private to its file, so the name joins its public supertype (DispatchingFunction's members
// read its state and orientation by name).
package s2

typealias t0_2 = androidx.compose.ui.Modifier.Node
