// The app's text and media preview as the lowered screens call them (AppComponents.*).
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.support.composeIn
import app.support.kitText
import coil.compose.AsyncImage

object AppComponents {
    /**
     * Text: the 15 values lowered Text calls pass (text, modifier, colour, size, weight, letter spacing,
     * decoration, alignment, line height, overflow, soft wrap, max and min lines, layout callback, style),
     * the composer, two changed flags and Text's default bits.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, defaults,
    )

    /**
     * A preset's preview in [modifier]'s bounds: the picture at [preview] (a Uri, a file, a URL), cropped.
     * [media] is the preset's playable source where one is loaded; the card shows the picture.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun mediaPreview(
        modifier: Modifier, media: Any?, muted: Boolean, preview: Any?, loop: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Box(modifier) { AsyncImage(preview, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop) }
    }
}

object AppImages {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with Image's
     * default bits: 3 centred, 4 ContentScale.Fit, 5 full alpha, 6 no filter.
     */
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.Image(
            painter, contentDescription, modifier ?: Modifier,
            alignment = if (defaults and 8 != 0 || alignment == null) androidx.compose.ui.Alignment.Center else alignment,
            contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            alpha = if (defaults and 32 != 0) 1f else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }
}
