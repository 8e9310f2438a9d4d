// The names under which the decompiled tree uses these library classes, joined to the real ones.
package shapes

typealias Shape = androidx.compose.ui.graphics.Shape
