// Compose foundation's selection internals under the shrunk names of DispatchingFunction (kinds 8, 19, 20), a copy of
// the library's own lambdas: the names join the real (module-internal) classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

/** A text field's selection prepared for a key command. */
internal typealias f1_2 = androidx.compose.foundation.text.selection.TextFieldPreparedSelection

/** A text field's selection manager. */
internal typealias m1_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** A selection gesture's mouse observer (kind 19: its drag). */
internal typealias m_2 = androidx.compose.foundation.text.selection.MouseSelectionObserver

/** How a selection is adjusted while it is dragged. */
internal typealias y_2 = androidx.compose.foundation.text.selection.SelectionAdjustment
