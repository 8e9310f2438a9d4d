// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compose.core

typealias LayoutModifier = androidx.compose.ui.layout.LayoutModifier
typealias Modifier = androidx.compose.ui.Modifier
