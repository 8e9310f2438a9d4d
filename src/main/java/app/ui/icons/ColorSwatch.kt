// The text context menu's leading icon for an item's drawable resource (ComposeContentLambda kind 1).
package app.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.support.composeIn

object ColorSwatch {
    /** The icon [iconRes] at menu icon size, tinted with [tint] (a Color's value). */
    @JvmStatic
    fun draw(iconRes: Int, tint: ULong, composer: Composer, changed: Int) = composeIn(composer) {
        Image(painterResource(iconRes), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(Color(tint)))
    }
}
