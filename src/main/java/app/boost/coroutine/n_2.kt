// Compose foundation's background, border, clickable and Image under the shrunk name the lowered
// code calls, each a one-line call of the real one (sizes in dp, colours packed).
package app.boost.coroutine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn

object n_2 {
    /** BorderStroke(width, color). */
    @JvmStatic
    fun a(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, colorOf(color))

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with its changed and default flags. */
    @JvmStatic
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = image.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** Image(painter, null, modifier). */
    @JvmStatic
    fun d(painter: Painter, modifier: Modifier, composer: Composer) = composeIn(composer) { Image(painter, null, modifier) }

    /** Image(bitmap, null, modifier, contentScale = , alpha = , colorFilter = ); default bits of Image(bitmap)'s 8 parameters. */
    @JvmStatic
    fun e(
        bitmap: ImageBitmap, modifier: Modifier?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Image(
            // The tree's own bitmap holder (v3.e_2) draws as the Android bitmap it holds.
            if (bitmap is v3.e_2) remember(bitmap) { bitmap.bitmap.asImageBitmap() } else bitmap, null,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            alpha = if (defaults and 32 != 0) 1f else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }

    /** background(color, shape). */
    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** background(color, shape), of a named colour (v3.r_2's). */
    @JvmStatic
    fun h(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic
    fun k(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    /** clickable(enabled, onClickLabel, onClick); mask bit 1 is the default enabled (true). */
    @JvmStatic
    fun m(mask: Int, onClickLabel: String?, onClick: Function0<*>, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = { onClick() })
}
