// Compose's rectangle shape under the name the lowered cards pass it by (a background's shape).
package graphics

object ColorConstants {
    @JvmField val Tint: androidx.compose.ui.graphics.Shape = RectangleShapes.rectangle
}
