package image

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A banner's thumbnail of [uri]: a photo decoded small, or a video's first frame; the [modifier]'s
 * background (or [placeholderRes]'s art) until then, or when there is nothing to show.
 */
@Composable
fun ThumbnailBannerPreview(uri: Uri?, placeholderRes: Int?, modifier: Modifier, contentScale: ContentScale) {
    val context = LocalContext.current
    val bitmap by produceState<Bitmap?>(null, uri) {
        value = uri?.let {
            withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openInputStream(it)?.use { input ->
                        android.graphics.BitmapFactory.decodeStream(input, null, android.graphics.BitmapFactory.Options().apply { inSampleSize = 4 })
                    } ?: MediaMetadataRetriever().run {
                        try { setDataSource(context, it); frameAtTime } finally { release() }
                    }
                }.getOrNull()
            }
        }
    }
    val image = bitmap
    if (image != null) {
        Image(image.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else if (placeholderRes != null) {
        Image(painterResource(placeholderRes), contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else {
        Box(modifier)
    }
}
