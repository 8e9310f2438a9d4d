/*
 * Flattens the loaded pair into one image: black-and-white drawn opaque, colorized on top at the
 * given alpha. The result is saved to a temporary file and its URI is sent as ColorizeSuccess.
 * START is sent first, and ERROR if either bitmap is missing or saving throws.
 */
package app.ui5

import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.graphics.createBitmap
import androidx.compose.ui.graphics.Paint as ComposePaint

internal suspend fun ColorizeImageViewModel.saveColorizedImage(alpha: Float) {
    eventChannel.send(ColorizeEvent.START)
    val afterImage = mutableComparisonState.value?.colorized?.asAndroidBitmap()
    val beforeImage = mutableComparisonState.value?.blackAndWhite?.asAndroidBitmap()
    if (beforeImage == null || afterImage == null) {
        eventChannel.send(ColorizeEvent.ERROR)
        return
    }

    val comparisonBitmap = createBitmap(afterImage.width, afterImage.height)
    val canvas = Canvas(comparisonBitmap)

    val paint = ComposePaint()
    // Compose alpha runs from 0 to 1. At 0 only black-and-white shows; at 1 the colorized image
    // fully covers it.
    paint.alpha = alpha
    canvas.drawBitmap(beforeImage, 0f, 0f, Paint())
    // Draw the colorized image over it with the given alpha
    canvas.drawBitmap(afterImage, 0f, 0f, paint.asFrameworkPaint())
    // While false, a failed save leaves no trace beyond the ERROR event.
    val printStackTrace = false
    try {
        val file = temporaryTransformationFileSaver.saveBitmap(bitmap = comparisonBitmap)
        val uri = Uri.fromFile(file)
        comparisonBitmap.recycle()
        eventChannel.send(ColorizeSuccess(uri))
    } catch (exception: Throwable) {
        if (printStackTrace) {
            exception.printStackTrace()
        }
        eventChannel.send(ColorizeEvent.ERROR)
    }
}
