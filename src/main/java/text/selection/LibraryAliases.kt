// The names under which the decompiled tree uses these library classes, joined to the real ones.
package text.selection

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
