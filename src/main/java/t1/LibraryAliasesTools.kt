// Compose foundation's bring-into-view pieces under the shrunk names of ToolActionTask kind 2 (a copy of the
// library's own animation-frame lambda), joined to the real ones; members that the library keeps private to their
// class are read by name, as app/dispatch5/LayoutMembers does for DispatchingFunction's copies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect

/** A bring-into-view request, and the spec the node scrolls by. */
internal typealias f_2 = ContentInViewNode.Request
typealias c_2 = BringIntoViewSpec

private fun method(name: String, vararg types: Class<*>) =
    ContentInViewNode::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** isMaxVisible(bounds, size); mask bit 1 stands for the default size, the node's viewport. */
internal fun Q0(node: ContentInViewNode, bounds: Rect, size: Long, unused: Long, mask: Int): Boolean =
    method("isMaxVisible-O0kMr_c", Rect::class.java, Long::class.javaPrimitiveType!!)
        .invoke(node, bounds, if (mask and 1 != 0) node.viewportSize else size) as Boolean

/** calculateScrollDelta(spec). */
internal fun P0(node: ContentInViewNode, spec: BringIntoViewSpec, unused: Long): Float =
    method("calculateScrollDelta", BringIntoViewSpec::class.java).invoke(node, spec) as Float
