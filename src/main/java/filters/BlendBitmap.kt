/*
 * Blends a second bitmap at the top-left of a mutable copy of the resized original. It uses the
 * view model's shared paint and overwrites that paint's alpha.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

internal fun FiltersViewModel.blendBitmap(
    secondImage: Bitmap,
    alpha: Float
): Bitmap = overlay(resizedOriginalImage, paint, secondImage, alpha)

/** Draws [secondImage] over a mutable copy of [firstImage] with the given alpha. */
private fun overlay(firstImage: Bitmap, paint: Paint, secondImage: Bitmap, alpha: Float): Bitmap {
    val bitmap = firstImage.copy(firstImage.config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)
    // An alpha of 0.5 gives 127, because 127.5 is truncated.
    paint.alpha = (alpha * 255).toInt()
    canvas.drawBitmap(secondImage, 0.0f, 0.0f, paint)
    return bitmap!!
}
