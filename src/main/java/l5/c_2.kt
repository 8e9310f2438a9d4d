// Compose's Density under the shrunk name the lowered code uses; Kotlin callers: `import l5.*`.
package l5

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias c_2 = Density

/** Dp.toPx: [dp] dp in pixels. */
fun Density.p0(dp: Float): Float = Dp(dp).toPx()

/** Int.toDp: [px] pixels in dp, as a float. */
fun Density.i0(px: Int): Float = with(this) { px.toDp().value }
