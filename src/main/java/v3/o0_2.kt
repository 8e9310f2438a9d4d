// Compose's SolidColor brush under the shrunk name the lowered code constructs it by.
package v3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun o0_2(color: Color): SolidColor = SolidColor(color)
