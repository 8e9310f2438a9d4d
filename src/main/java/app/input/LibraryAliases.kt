// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.input

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias TransformedText = androidx.compose.ui.text.input.TransformedText
