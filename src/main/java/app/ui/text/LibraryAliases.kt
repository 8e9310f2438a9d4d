// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.text

typealias TextStyle = androidx.compose.ui.text.TextStyle
