package comparison

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** Where zoomed content is: its pan [offset], its shown [size] in pixels and its [scale]. */
data class ZoomTransform(val offset: Offset, val size: IntSize, val scale: Float)
