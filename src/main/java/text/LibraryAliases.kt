// The names under which the decompiled tree uses these library classes, joined to the real ones.
package text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextRange = androidx.compose.ui.text.TextRange
typealias TextStyle = androidx.compose.ui.text.TextStyle
