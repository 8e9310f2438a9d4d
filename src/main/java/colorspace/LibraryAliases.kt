// The names under which the decompiled tree uses these library classes, joined to the real ones.
package colorspace

typealias ColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
