// Compose's Shadow under the shrunk name the lowered text styles build: packed colour, blur radius, packed offset.
package v3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

fun l0_2(color: Long, blurRadius: Float, offset: Long): Shadow =
    Shadow(Color(color.toULong()), Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)
