// The names under which the decompiled tree uses these library classes, joined to the real ones.
package b4

typealias Options = com.squareup.moshi.JsonReader.Options
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
typealias o_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias m_2 = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
typealias b0_2 = androidx.compose.ui.graphics.vector.PathNode.VerticalTo

/** PathNode.Close */
object k { @JvmField val c: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.Close }

/** DefaultClipPath (no nodes) */
object i0 { @JvmField val a: List<androidx.compose.ui.graphics.vector.PathNode> = androidx.compose.ui.graphics.vector.EmptyPath }
