// Compose foundation's Image (of a painter) under the shrunk name the lowered code calls.
package qy

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.support.composeIn

object m_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); null and 0 are the defaults. */
    @JvmStatic
    fun h(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int,
    ) = composeIn(composer) {
        Image(
            painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (mask and 32 != 0) 1f else alpha, colorFilter,
        )
    }

    /** The same Image with no modifier given (null, its default bit 2 set: PurchaseDialogContent's popup image). */
    @JvmStatic
    @JvmName("hNoModifier")
    fun h(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int,
    ) = h(painter, contentDescription, modifier ?: Modifier, alignment, contentScale, alpha, colorFilter, composer, changed, mask)
}
