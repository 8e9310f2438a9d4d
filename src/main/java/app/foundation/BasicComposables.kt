// Compose foundation's background and Image as the lowered boost dialogs call them.
package app.foundation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.support.colorOf
import app.support.composeIn

object BasicComposables {
    /** Modifier.background with a packed colour. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); bits of [defaults] mark the defaulted ones. */
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        Image(
            painter, contentDescription,
            if (default(2) || modifier == null) Modifier else modifier,
            if (default(3) || alignment == null) Alignment.Center else alignment,
            if (default(4) || contentScale == null) ContentScale.Fit else contentScale,
            if (default(5)) 1f else alpha,
            if (default(6)) null else colorFilter,
        )
    }
}
