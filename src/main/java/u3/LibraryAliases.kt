// Compose's Rect under the shrunk name the tree uses.
package u3

typealias c_2 = androidx.compose.ui.geometry.Rect
/** The boxed Offset a drag callback receives. */
typealias ClickEvent = androidx.compose.ui.geometry.Offset
