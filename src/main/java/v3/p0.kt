// Compose graphics' TransformOrigin under the shrunk name the tree casts to.
package v3

typealias p0 = androidx.compose.ui.graphics.TransformOrigin
