// The names under which the decompiled tree uses these library classes, joined to the real ones.
package e5

/** A text field's offset mapping between its original and transformed text (DispatchingFunction kind 5). */
typealias o_2 = androidx.compose.ui.text.input.OffsetMapping

/** The edit that commits text at the cursor (DispatchingFunction kind 8: a new line or a tab). */
typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand

/** An IME action (n0_2 kind 14: the action a text field's keyboard asked for). */
typealias g_2 = androidx.compose.ui.text.input.ImeAction
