// The names under which the decompiled tree uses these library classes, joined to the real ones.
package v3

typealias Path2 = androidx.compose.ui.graphics.Path
typealias i0 = androidx.compose.ui.graphics.Shape
typealias m0_2 = androidx.compose.ui.graphics.Shape
typealias PathFactory = graphics.PathFactory
