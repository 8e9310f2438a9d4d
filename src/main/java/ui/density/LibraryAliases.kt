// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.density

typealias Density = androidx.compose.ui.unit.Density
typealias IntSize = androidx.compose.ui.unit.IntSize
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType
