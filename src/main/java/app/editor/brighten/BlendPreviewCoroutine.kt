package app.editor.brighten

import android.graphics.Bitmap
import android.graphics.Canvas

// Draws the filtered image over a copy of the original with the given intensity as alpha.
internal fun BrightenViewModel.blendPreviewCoroutine(intensity: Float) {
    val beforeImage = originalImage
    val afterImage = filteredImage
    val paint = paint
    // Mutable copy keeps originalImage untouched; a null config falls back to ARGB_8888.
    val bitmapResult = beforeImage.copy(beforeImage.config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmapResult)
    // Intensity 0.5 gives alpha 127 (truncated).
    paint.alpha = (intensity * 255).toInt()
    canvas.drawBitmap(afterImage, 0F, 0F, paint)
    filteredImageFlow.value = bitmapResult
}
