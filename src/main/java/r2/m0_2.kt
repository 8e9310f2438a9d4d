// Foundation's selection handle anchor under the shrunk name app/dispatch/DispatchFunction kind 2 reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

object m0_2 {
    /** SelectionHandleAnchor.Middle: the handle is anchored at its middle (the cursor handle). */
    @JvmField
    val Middle: Any = androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle
}
