// The names under which the decompiled tree uses these library classes, joined to the real ones.
package transform

typealias CanvasTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
