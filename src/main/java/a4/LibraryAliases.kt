// The names under which the decompiled tree uses these library classes, joined to the real ones.
package a4

typealias d_2 = androidx.compose.ui.graphics.painter.Painter
