// The app's image of a Uri, as its Compose screens call it.
package image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.media.SourceImage

/** The picture at [uri] in [modifier], scaled by [contentScale]. */
@Composable
fun UriImage(uri: Uri, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    SourceImage(uri, contentDescription, modifier, contentScale)
}
