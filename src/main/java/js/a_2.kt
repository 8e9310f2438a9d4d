// The brush-size seek bar's thumb offset block under its shrunk name: centred across the bar, [thumbOffset] px down.
package js

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class a_2(private val barWidth: Float, private val thumbSize: Float, private val thumbOffset: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(with(density) { ((barWidth - thumbSize) / 2).dp.roundToPx() }, thumbOffset.roundToInt())
}
