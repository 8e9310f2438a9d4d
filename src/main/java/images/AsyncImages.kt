// coil's AsyncImage under the name the lowered AI avatars result calls.
package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.support.composeIn
import coil.compose.AsyncImage

object AsyncImages {
    /** AsyncImage(model, contentDescription, modifier, contentScale = [contentScale]): the picture at [model] (a Uri, a file, a URL). */
    @JvmStatic
    fun image(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int,
        defaults: Int,
    ) = composeIn(composer) { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
}
