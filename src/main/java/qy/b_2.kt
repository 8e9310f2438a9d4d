// Material3's Icon (of a painter) under the shrunk name the lowered code calls; a tint of 0 is the default one.
package qy

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.support.composeIn

object b_2 {
    /** Icon(painter, contentDescription, modifier, tint) */
    @JvmStatic
    fun e(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, mask: Int) =
        composeIn(composer) { Icon(painter, contentDescription, modifier, if (tint == Color.Unspecified) LocalContentColor.current else tint) }

    @JvmStatic
    fun e(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
        e(painter, contentDescription, modifier, if (tint == 0L) Color.Unspecified else Color(tint.toULong()), composer, changed, mask)
}
