// The names under which the decompiled tree uses these library classes, joined to the real ones.
package X0

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
