// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.density

typealias Density = androidx.compose.ui.unit.Density
typealias IntOffset = androidx.compose.ui.unit.IntOffset
