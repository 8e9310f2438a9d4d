// Compose foundation's spaced arrangement (Arrangement.SpacedAligned: space, RTL mirroring, alignment of the
// items in the leftover space) under the shrunk name the lowered layouts construct.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun h_2(space: Float, rtlMirror: Boolean, alignment: ((Int, LayoutDirection) -> Int)?): Arrangement.HorizontalOrVertical =
    Arrangement.SpacedAligned(space.dp, rtlMirror, alignment)
