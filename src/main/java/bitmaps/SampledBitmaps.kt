package bitmaps

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.photo.getExifRotation
import app.photo.rotateBitmap

fun applicationOf(viewModel: AndroidViewModel): Application = viewModel.getApplication()

/**
 * Decodes the image downsampled by powers of two until it has at most [maxPixels] pixels, upright
 * by its EXIF orientation; null when it can't be read.
 */
fun decodeSampledBitmap(context: Context, uri: Uri, maxPixels: Int?): Bitmap? = runCatching {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    val limit = maxPixels ?: Int.MAX_VALUE
    var sample = 1
    while (bounds.outWidth.toLong() * bounds.outHeight / (sample.toLong() * sample) > limit) sample *= 2
    val options = BitmapFactory.Options().apply {
        inSampleSize = sample
        inMutable = true
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        ?.rotateBitmap(context.getExifRotation(uri))
}.getOrNull()
