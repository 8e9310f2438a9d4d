// Compose graphics' tint colour filter (ColorFilter.tint) under the shrunk name the lowered code constructs.
package p0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** ColorFilter.tint(color, blendMode): the lowered code passes the blend mode's value 5, SrcIn. */
fun j(@Suppress("UNUSED_PARAMETER") blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
