package images

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.SourceImage

/** A result image ([model]: a Uri, path or URL) with [cornerRadius] (dp) corners. */
@Composable
fun PreviewImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, cornerRadius: Float) {
    SourceImage(model, contentDescription, modifier.clip(RoundedCornerShape(cornerRadius.dp)), contentScale)
}
