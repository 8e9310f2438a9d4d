// Compose's Rect under the name ScreenEventHandler kind 4 (the text field's cursor rect) uses, joined to the real one.
package app.geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
