// Compose's Brush under the name ScreenEventHandler kind 4 (the cursor's brush) uses, joined to the real one.
package app.paint

typealias PaintBrush = androidx.compose.ui.graphics.Brush
