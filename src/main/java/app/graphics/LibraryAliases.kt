// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.graphics

typealias Brush = androidx.compose.ui.graphics.Brush
typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
