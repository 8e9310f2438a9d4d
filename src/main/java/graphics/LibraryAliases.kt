// The names under which the decompiled tree uses these library classes, joined to the real ones.
package graphics

typealias Canvas = androidx.compose.ui.graphics.Canvas
typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter
typealias Path = androidx.compose.ui.graphics.Path
typealias Path2 = androidx.compose.ui.graphics.Path
typealias Shadow = androidx.compose.ui.graphics.Shadow
typealias Shape = androidx.compose.ui.graphics.Shape
