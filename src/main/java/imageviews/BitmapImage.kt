package imageviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** [bitmap] in [modifier]'s bounds, scaled by [contentScale], its corners rounded by [cornerRadius] dp (0: square). */
@Composable
fun BitmapImage(bitmap: ImageBitmap, modifier: Modifier, contentScale: ContentScale, cornerRadius: Float) {
    Image(
        bitmap,
        null,
        if (cornerRadius > 0f) modifier.clip(RoundedCornerShape(cornerRadius.dp)) else modifier,
        contentScale = contentScale,
    )
}
