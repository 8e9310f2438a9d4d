// The app's tinted icon (a painter drawn into its modifier, tinted unless the tint is Unspecified) under the
// shrunk name the lowered code calls.
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import app.support.composeIn

object f1_2 {
    @JvmStatic
    fun a(painter: Painter, modifier: Modifier, tint: Long, composer: Composer, changed: Int) = composeIn(composer) {
        val color = Color(tint.toULong())
        Image(painter, null, modifier, colorFilter = if (color.isSpecified) ColorFilter.tint(color) else null)
    }
}
