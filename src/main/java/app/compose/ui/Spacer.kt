// Compose material3's progress indicator as the lowered code calls it (Spacer.progressIndicator).
package app.compose.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn

object Spacer {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); default bits:
     * 1 plain modifier, 2 the theme's colour, 4 the default width, 8 no track, 16 square caps.
     */
    @JvmStatic
    fun progressIndicator(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        CircularProgressIndicator(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            color = if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else colorOf(color),
            strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (defaults and 8 != 0) Color.Transparent else colorOf(trackColor),
            strokeCap = if (defaults and 16 != 0 || strokeCap == 2) StrokeCap.Square else if (strokeCap == 1) StrokeCap.Round else StrokeCap.Butt,
        )
    }
}
