// The filter callback of foundation's text context menu traversal (TextContextMenuModifierKt.traverseTextContextMenuDataNodes
// takes it beside the builder callback) under the name the lowered code hands it by (n0_2's two-argument constructor).
package bz

typealias e_2 = (Function1<Nothing, Boolean>) -> Unit
