// The names under which the decompiled tree uses these library classes, joined to the real ones.
package vector

typealias Close = androidx.compose.ui.graphics.vector.PathNode.Close
