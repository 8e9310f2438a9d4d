// The names under which the decompiled tree uses these library classes, joined to the real ones.
package geometry

typealias RoundRect = androidx.compose.ui.geometry.RoundRect
