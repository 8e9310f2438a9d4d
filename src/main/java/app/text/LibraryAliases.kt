// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.text

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
