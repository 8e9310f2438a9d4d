// The app's image of a Uri (or any image source), under the name the lowered AI avatars result calls.
package imageloading

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.media.SourceImage
import app.support.composeIn

object UriImage {
    /**
     * The picture at [model] (a Uri, a file, a URL or a bitmap) in [modifier], scaled by [contentScale]. Default bit 16
     * (set by the callers): opaque, whatever [alpha] says.
     */
    @JvmStatic
    fun render(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, alpha: Float,
        colorFilter: ColorFilter?, placeholder: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        SourceImage(model, contentDescription, if (defaults and 16 != 0) modifier else modifier.alpha(alpha), contentScale)
    }
}
