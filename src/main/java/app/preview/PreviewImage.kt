package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.SourceImage

/** How a preview image is drawn: the colour shown under it until it is loaded. */
class PreviewImageStyle(val placeholderColor: Color)

val defaultPreviewImageStyle = PreviewImageStyle(Color(0xFF2A2A30))

/** A preview image ([url]: a URL, Uri or path) with [cornerRadius] (dp) corners over its style's placeholder colour. */
@Composable
fun PreviewImage(
    url: Any?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    cornerRadius: Float,
    style: PreviewImageStyle,
) {
    Box(modifier.clip(RoundedCornerShape(cornerRadius.dp)).background(style.placeholderColor)) {
        SourceImage(url, contentDescription, Modifier.fillMaxSize(), contentScale)
    }
}
