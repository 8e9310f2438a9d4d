// The names under which the decompiled tree uses these library classes, joined to the real ones.
package e5

/** A text field's value (its text and selection). */
typealias u_2 = androidx.compose.ui.text.input.TextFieldValue

/** The edit that deletes the given lengths before and after the cursor. */
typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
