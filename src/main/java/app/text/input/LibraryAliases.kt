// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.text.input

typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
typealias DeleteAllCommand = androidx.compose.ui.text.input.DeleteAllCommand
typealias EditCommand = androidx.compose.ui.text.input.EditCommand
typealias FinishComposingTextCommand = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias SetComposingTextCommand = androidx.compose.ui.text.input.SetComposingTextCommand
typealias TextRange = androidx.compose.ui.text.TextRange
