// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.text

typealias Encoding = androidx.media3.common.C.Encoding
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
