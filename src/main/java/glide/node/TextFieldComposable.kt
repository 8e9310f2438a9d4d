// The app's network image as ComposeContentLambda kind 7 calls it (a preset's picture filling its box), drawn by coil.
package glide.node

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.support.composeIn
import coil.compose.AsyncImage

object TextFieldComposable {
    /** The placeholder shown while the image loads: a plain grey. */
    @JvmField val DefaultLoading: Painter = ColorPainter(Color(0xFFD9D9D9))

    /** [model] (a URL) drawn in [modifier], scaled by [contentScale], its corners rounded by [cornerRadius] dp. */
    @JvmStatic
    fun Image(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, cornerRadius: Float,
        loading: Painter?, error: Painter?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        AsyncImage(
            model, contentDescription, modifier.clip(RoundedCornerShape(cornerRadius.dp)),
            placeholder = loading, error = error ?: loading, contentScale = contentScale,
        )
    }

    /** The same image, under the name ComposeBlockLambda calls (a preset's picture in its dialog and behind its video). */
    @JvmStatic
    fun TextField(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, cornerRadius: Float,
        loading: Painter?, error: Painter?, composer: Composer, changed: Int, defaults: Int,
    ) = Image(model, contentDescription, modifier, contentScale, cornerRadius, loading, error, composer, changed, defaults)
}
