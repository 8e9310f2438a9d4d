// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.density

typealias Density = androidx.compose.ui.unit.Density
