// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o0

/** A Compose geometry rectangle (the crop area ActionHandler kind 0 is given). */
typealias c_2 = androidx.compose.ui.geometry.Rect
