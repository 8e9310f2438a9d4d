// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.shape

typealias ContentScale = androidx.compose.ui.layout.ContentScale
typealias Shape = androidx.compose.ui.graphics.Shape
