// The names under which the decompiled tree uses these library classes, joined to the real ones.
package androidx.compose.material.icons.filled

typealias Close = androidx.compose.ui.graphics.vector.PathNode.Close
