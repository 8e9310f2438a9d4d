// Material3's determinate CircularProgressIndicator under the shrunk name the lowered code calls.
package app.compose.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.support.composeIn

object o2_2 {
    /**
     * CircularProgressIndicator({ progress }, modifier, color, strokeWidth dp, trackColor, strokeCap); colours come as
     * Color or packed; bit 4 of [mask] leaves the track colour and bit 5 the stroke cap at their defaults.
     */
    @JvmStatic
    fun a(
        progress: Float, modifier: Modifier, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int,
    ) = composeIn(composer) {
        CircularProgressIndicator(
            progress = { progress }, modifier = modifier, color = colorOf(color), strokeWidth = strokeWidth.dp,
            trackColor = if (mask and 16 != 0) ProgressIndicatorDefaults.circularDeterminateTrackColor else colorOf(trackColor),
            strokeCap = if (mask and 32 != 0) ProgressIndicatorDefaults.CircularDeterminateStrokeCap else capOf(strokeCap),
        )
    }

    private fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

    private fun capOf(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    /** The indeterminate CircularProgressIndicator(modifier, color, strokeWidth dp, trackColor, strokeCap); bit 3 of [mask] leaves the track colour at its default. */
    @JvmStatic
    fun b(modifier: Modifier, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        composeIn(composer) {
            CircularProgressIndicator(
                modifier = modifier, color = colorOf(color), strokeWidth = strokeWidth.dp,
                trackColor = if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else colorOf(trackColor),
                strokeCap = capOf(strokeCap),
            )
        }
}
