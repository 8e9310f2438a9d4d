// The names under which the decompiled tree uses these library classes, joined to the real ones.
package color.space

typealias Rgb = androidx.compose.ui.graphics.colorspace.Rgb
