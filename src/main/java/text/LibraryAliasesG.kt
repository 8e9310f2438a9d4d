// The names under which the decompiled tree uses these library classes, joined to the real ones.
package text

typealias PromptText = androidx.compose.ui.text.input.TextFieldValue
