package preview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import holder.ImageHolder

/** The one [image], fitted in its place. */
@Composable
fun PreviewImage(modifier: Modifier, image: ImageHolder) {
    Image(image.value, null, modifier, contentScale = ContentScale.Fit)
}
