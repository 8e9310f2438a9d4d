// Material's indeterminate CircularProgressIndicator under the shrunk name the lowered code calls (b: modifier,
// colour, stroke width, background colour, stroke cap; then the composer, changed flags and its default bits).
package s2

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.support.composeIn

object o2_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, defaults: Int,
    ) = composeIn(composer) {
        CircularProgressIndicator(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            color = if (defaults and 2 != 0) MaterialTheme.colors.primary else Color(color.toULong()),
            strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp,
            backgroundColor = if (defaults and 8 != 0) Color.Transparent else Color(backgroundColor.toULong()),
            strokeCap = if (defaults and 16 != 0) StrokeCap.Square
            else when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
        )
    }
}
