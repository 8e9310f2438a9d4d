// The names under which the decompiled tree uses these library classes, joined to the real ones.
package drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
