/*
 * Turns an intensity into a new bitmap and publishes it to a state flow on one of three view
 * models chosen by kind: kind 0 passes both images to u_2.g, kind 1 blends the filtered image over
 * the original, and any other kind re-renders a contrast filter.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.AndroidViewModel
import app.brighten.BrightenImageViewModel
import app.contrast.edit.ContrastImageViewModel
import com.google.firebase.messaging.u_2
import filtering.FilterValue

/**
 * Renders the image for a new intensity on the view model selected by [kind].
 */
class BrightenIntensityJob(
    val viewModel: AndroidViewModel,
    val intensity: Float,
    val kind: Int
) {
    /**
     * Runs synchronously and ignores result; MethodReferenceCollector.emit wraps each call in
     * withContext on the view model's default dispatcher.
     */
    fun invokeSuspend(result: Any?) {
        when (kind) {
            0 -> {
                val brightenViewModel = viewModel as BrightenViewModel
                val original = brightenViewModel.originalImage
                val filtered = brightenViewModel.filteredImage
                val output = u_2.g(original, filtered, intensity)
                val state = brightenViewModel.intensityState
                state.value = output
            }
            1 -> {
                val brightenViewModel = viewModel as BrightenImageViewModel
                val first = brightenViewModel.originalImage
                val second = brightenViewModel.filteredImage
                val paint = brightenViewModel.paint
                val config = first.config
                // The copy is mutable so the Canvas can draw into it, and ARGB_8888 is used when
                // the source config is null.
                val output = first.copy(config ?: Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(output)
                // Intensity sets the filtered layer's opacity: 0.5 gives 127 (127.5 truncated).
                paint.alpha = (intensity * 255).toInt()
                canvas.drawBitmap(second, 0.0f, 0.0f, paint)
                brightenViewModel.sourceState.value = output
            }
            else -> {
                val brightenViewModel = viewModel as ContrastImageViewModel
                // Maps intensity linearly: -0.5 gives 0.65 and 0.5 gives 1.35.
                brightenViewModel.filterHolder.value.applyFilter(FilterValue((intensity - -0.5f) / 1.0f * 0.70000005f + 0.65f))
                brightenViewModel.bitmapState.value = brightenViewModel.filterHolder.value.renderBitmap()
            }
        }
    }
}
