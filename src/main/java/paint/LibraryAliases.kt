// The names under which the decompiled tree uses these library classes, joined to the real ones.
package paint

typealias Paint = androidx.compose.ui.graphics.Paint
