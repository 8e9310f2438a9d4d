/*
 * Holds two suspend routines. The first plays one looping progress cycle from its current phase to
 * the end. The second draws a colorized image over its black-and-white source and reports the
 * outcome through events. The second emits Loading first, then Failed or ColorizeSuccess carrying
 * the saved file's Uri. A missing argument Uri throws instead.
 */
package app.colorize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import app.animation.AnimatedProgress
import app.animation.Easings
import app.animation.tween
import app.work.ArgumentsHelper
import app.colorize3.ColorizeEvent
import app.colorize3.ColorizeSuccess
import app.colorize3.ColorizeViewModel
import app.dispatch.BooleanState
import app.dispatch.MutableLongState
import app.dispatch.OptionState
import app.graphics.ColorConstants
import app.zenrono.ImageUtils
import java.io.File

suspend fun animateEnhance(
    progress: AnimatedProgress,
    onFrame: (Int, Boolean) -> Unit,
    isLoading: BooleanState,
    startTime: MutableLongState,
    options: OptionState,
) {
    // Nothing animates unless loading is active.
    if (!(isLoading.value as Boolean)) return
    // Phase within a cycle of options.get() milliseconds: for example, 2500 ms elapsed with a 1000
    // ms cycle gives 2.5 % 1 = 0.5.
    val elapsedTime = (System.currentTimeMillis() - startTime.get()).toFloat() / options.get() % 1f
    // Milliseconds left in the current cycle, 500 in that example, so the tween ends on the cycle
    // boundary.
    val remainingTime = ((1f - elapsedTime) * options.get()).toInt()

    progress.awaitFrame()
    progress.setProgress(elapsedTime)

    progress.animateTo(1f, tween(remainingTime, easing = Easings.linear))

    // Rewind for the next cycle and report the cycle length along with true.
    progress.setProgress(0f)
    onFrame(options.get(), true)
}

suspend fun ColorizeViewModel.colorizeImage(alpha: Float) {
    _events.emit(ColorizeEvent.Loading)

    var uri = ArgumentsHelper.getUri(colorizeImageArguments, "image")
    requireNotNull(uri) { "ColorizeImageArgumentsViewModel colorizedImage is null" }

    val colorizedBitmap = ImageUtils.decodeBitmap(context, uri)

    uri = ArgumentsHelper.getUri(colorizeImageArguments, "b_w_image")
    requireNotNull(uri) { "ColorizeImageArgumentsViewModel blackAndWhiteImage is null" }

    val blackAndWhiteBitmap = ImageUtils.decodeBitmap(context, uri)

    // Either decode can yield null; report Failed rather than drawing.
    if (colorizedBitmap == null || blackAndWhiteBitmap == null) {
        _events.emit(ColorizeEvent.Failed)
        return
    }

    // The output takes the colorized image's size, and both layers are drawn unscaled at the
    // origin.
    val resultBitmap = Bitmap.createBitmap(
        colorizedBitmap.width,
        colorizedBitmap.height,
        Bitmap.Config.ARGB_8888,
    )

    val canvas = Canvas(resultBitmap)
    val paint = ColorConstants.createPaint()
    paint.setAlpha(alpha)

    canvas.drawBitmap(blackAndWhiteBitmap, 0f, 0f, Paint())

    // The colorized layer goes on top through the paint that carries the given alpha, so alpha
    // sets the blend weight.
    canvas.drawBitmap(colorizedBitmap, 0f, 0f, paint.target as Paint)

    val printErrors = false
    try {
        val file = permanentTransformationFileSaver.save(resultBitmap)

        val newUri = Uri.fromFile(file as File)
        colorizedBitmap.recycle()
        blackAndWhiteBitmap.recycle()

        _events.emit(ColorizeSuccess(newUri))
    } catch (t: Throwable) {
        if (printErrors) {
            t.printStackTrace()
        }
        _events.emit(ColorizeEvent.Failed)
    }
}
