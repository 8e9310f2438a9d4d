// The names under which the decompiled tree uses these library classes, joined to the real ones.
package shapes

typealias Outline = androidx.compose.ui.graphics.Outline
typealias Shape = androidx.compose.ui.graphics.Shape
typealias Shapes = androidx.compose.material3.Shapes
