/*
 * Applies the brighten effect at the current intensity and reports the outcome on the view model's
 * event channel, sending EnhanceSuccess first. At zero intensity the input Uri is finished
 * unchanged. Otherwise the input is filtered off the main thread, blended over a mutable copy of
 * itself and saved to a temporary file whose Uri is finished. Any throwable, including a missing
 * image argument, ends in EnhanceIdle instead.
 */
package app.editor.brighten

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import app.photo.loadBitmap
import app.photo.requireApplication
import args.getUriArgument
import kotlinx.coroutines.withContext

internal suspend fun BrightenViewModel.applyBrightenCoroutine() {
    eventChannel.send(EnhanceSuccess)
    try {
        val intensity = intensityState.value
        if (intensity == 0F) {

            val imageUri = getUriArgument(brightenImageArgumentsViewModel, "image")
                ?: throw IllegalArgumentException(
                    "BrightenImageArgumentsViewModel imageUri should not be null"
                )
            eventChannel.send(FinishSuccess(imageUri))
        } else {
            withContext(ioDispatcher) {
                val imageUri = getUriArgument(brightenImageArgumentsViewModel, "image")
                    ?: throw IllegalArgumentException(
                        "BrightenImageArgumentsViewModel imageUri should not be null"
                    )
                val beforeImage = requireApplication().loadBitmap(imageUri)!!
                val afterImage = withContext(defaultDispatcher) {
                    brightenImage(beforeImage)
                }!!
                // Copies the shared paint, so the alpha set here does not change the paint that
                // the preview uses.
                val paint = Paint(paint)
                val bitmapResult =
                    beforeImage.copy(beforeImage.config ?: Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(bitmapResult)
                // Alpha is the intensity scaled to 0–255 and truncated, so 0.5 gives 127 and the
                // filtered layer is drawn half-transparent over the original.
                paint.alpha = (intensityState.value * 255).toInt()
                canvas.drawBitmap(afterImage, 0F, 0F, paint)

                val temporaryFile = temporaryTransformationFileSaver.save(bitmapResult)
                val enhanceImageUri = Uri.fromFile(temporaryFile)
                eventChannel.send(FinishSuccess(enhanceImageUri))
            }
        }
    } catch (ex: Throwable) {
        eventChannel.send(EnhanceIdle)
    }
}
