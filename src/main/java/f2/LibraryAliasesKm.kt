// The names under which the decompiled tree uses these library classes, joined to the real ones.
package f2

typealias f_2 = androidx.compose.ui.graphics.Shape
