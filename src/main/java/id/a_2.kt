// The app's image loader composable (a Uri, path or URL drawn into its modifier) under the shrunk name the
// lowered code calls.
package id

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.media.SourceImage
import app.support.composeIn

object a_2 {
    @JvmStatic
    fun a(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, alpha: Float,
        placeholder: Any?, error: Any?, composer: Composer, changed: Int, mask: Int,
    ) = composeIn(composer) { SourceImage(model, contentDescription, modifier, contentScale) }
}
