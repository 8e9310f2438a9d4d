package asyncimage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.support.composeIn
import coil.compose.AsyncImage

object AsyncImages {
    /** Coil's AsyncImage([model]) with [contentScale]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { AsyncImage(model, contentDescription, modifier ?: Modifier, contentScale = contentScale) }
}
