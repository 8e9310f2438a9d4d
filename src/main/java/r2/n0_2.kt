// Foundation's SelectionHandleInfo under the shrunk name app/dispatch/DispatchFunction kind 2 builds: the handle, its
// position (packed, x in the high 32 bits), its anchor and whether it is visible.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.geometry.Offset

fun n0_2(handle: Any, position: Long, anchor: Any, visible: Boolean): Any =
    SelectionHandleInfo(
        handle as Handle,
        Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())),
        anchor as SelectionHandleAnchor,
        visible,
    )
