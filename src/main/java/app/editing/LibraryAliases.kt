// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.editing

typealias Editable = androidx.compose.ui.text.input.EditCommand
