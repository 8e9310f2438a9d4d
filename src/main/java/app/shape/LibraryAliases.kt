// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.shape

typealias Path2 = androidx.compose.ui.graphics.Path
typealias Shape = androidx.compose.ui.graphics.Shape
typealias Shapes = androidx.compose.material3.Shapes
