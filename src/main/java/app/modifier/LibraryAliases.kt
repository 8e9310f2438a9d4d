// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.modifier

typealias Modifier = androidx.compose.ui.Modifier
typealias Modifier2 = androidx.compose.ui.Modifier
