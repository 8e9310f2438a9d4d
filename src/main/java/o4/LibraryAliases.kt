// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o4

typealias CanvasDrawScope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
