// Material3's Icon (of an image vector) under the shrunk name the lowered code calls.
package x2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.support.composeIn

object r_2 {
    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int) =
        composeIn(composer) { Icon(imageVector, contentDescription, modifier, tint) }

    /** Icon(painter, contentDescription, modifier, tint): the packed [tint]; bit 3 of [defaults] is the default tint. */
    @JvmStatic
    fun a(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        if (defaults and 8 != 0) Icon(painter, contentDescription, modifier) else Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
