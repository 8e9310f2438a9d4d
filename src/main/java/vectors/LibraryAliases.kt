// The names under which the decompiled tree uses these library classes, joined to the real ones.
package vectors

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
