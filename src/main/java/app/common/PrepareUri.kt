package app.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The image at this Uri, decoded for drawing; null when it cannot be read. */
fun Uri.prepareUri(context: Context): ImageBitmap? =
    runCatching { context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) } }
        .getOrNull()?.asImageBitmap()
