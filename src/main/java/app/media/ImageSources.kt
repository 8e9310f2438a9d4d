package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws an image source: a Bitmap as it is, a Uri, File or local path decoded off the main thread
 * (scaled down to about [maxSide] pixels), anything else (a URL) through the app's image loader.
 */
@Composable
fun SourceImage(source: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, maxSide: Int = 1024) {
    if (source is androidx.compose.ui.graphics.ImageBitmap) {
        Image(source, contentDescription, modifier, contentScale = contentScale)
        return
    }
    // A Bitmap as it is, the one given now (the state below keeps its first value).
    if (source is Bitmap) {
        Image(source.asImageBitmap(), contentDescription, modifier, contentScale = contentScale)
        return
    }
    if (source is String && (source.startsWith("http://") || source.startsWith("https://"))) {
        AsyncImage(model = source, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
        return
    }
    val context = LocalContext.current
    val bitmap by produceState<Bitmap?>(source as? Bitmap, source) {
        if (source is Bitmap || source == null) {
            value = null
            return@produceState
        }
        value = withContext(Dispatchers.IO) {
            runCatching {
                val uri = when (source) {
                    is Uri -> source
                    is File -> Uri.fromFile(source)
                    else -> Uri.parse(source.toString()).let { if (it.scheme == null) Uri.fromFile(File(source.toString())) else it }
                }
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
                context.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
                }
            }.getOrNull()
        }
    }
    bitmap?.let { Image(it.asImageBitmap(), contentDescription, modifier, contentScale = contentScale) }
}
