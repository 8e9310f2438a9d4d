// A screen's density, as the lowered screens convert with it (dp values as plain floats).
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ScreenDensity(private val density: Density) {
    /** [px] pixels in dp. */
    fun toDp(px: Int): Float = with(density) { px.toDp().value }

    /** [dp] in pixels. */
    fun toPx(dp: Float): Float = with(density) { dp.dp.toPx() }
}
