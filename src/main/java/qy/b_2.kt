// Material3's Icon (of a painter) and HorizontalDivider under the shrunk name the lowered code calls; a tint of 0 is the
// default one.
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

    /**
     * HorizontalDivider(modifier, color = [color]) at its default thickness, as the lowered media picker calls it
     * (changed and defaults first; the thickness left to the default): the line at the grid's foot over the Select bar.
     */
    @JvmStatic
    fun f(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) =
        composeIn(composer) { androidx.compose.material3.HorizontalDivider(modifier, color = Color(color.toULong())) }
}
