// Compose's image bitmap under the shrunk name the lowered code uses.
package p0

typealias e_2 = androidx.compose.ui.graphics.ImageBitmap
