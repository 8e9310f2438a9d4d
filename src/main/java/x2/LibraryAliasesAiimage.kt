// The names under which the decompiled tree uses these library classes, joined to the real ones.
package x2

/** The scope an exposed dropdown menu box hands its content. */
typealias e1_2 = androidx.compose.material3.ExposedDropdownMenuBoxScope

/** A modal bottom sheet's state (ActionCallback's last kind restores it; ToolActionTask reads it). */
typealias q1_2 = androidx.compose.material3.SheetState

/** A bottom sheet's value (Hidden, Expanded, PartiallyExpanded). */
typealias r1_2 = androidx.compose.material3.SheetValue
