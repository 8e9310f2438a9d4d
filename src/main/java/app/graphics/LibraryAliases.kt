// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.graphics

// app/camera/ValueAction's name of a position (the tap detector's onDoubleTap hands one to kind 1; kinds 4 and 5 return one).
typealias RenderValue = androidx.compose.ui.geometry.Offset
