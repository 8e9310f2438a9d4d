package filters

import androidx.lifecycle.viewModelScope
import app.editor.brighten.BrightenViewModel
import app.editor.brighten.blendPreviewCoroutine
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun FiltersViewModel.applyFilterIntensity(intensity: Float) {
    // Intensity changes are ignored until a preview bitmap exists.
    val image = filteredBitmap ?: return
    // Each change starts a new coroutine, and earlier ones are not cancelled.
    viewModelScope.launch { applyFilterOverlay(image, intensity) }
}

/** Stores the intensity; zero shows the original image, anything else renders a new preview. */
internal suspend fun BrightenViewModel.updateBrightenIntensity(intensity: Float) {
    // The value is saved before the zero check, so zero is stored too.
    savedStateHandle.set("INTENSITY_KEY", intensity)
    if (intensity == 0.0f) {
        filteredImageFlow.value = originalImage
    } else {
        withContext(defaultDispatcher) { blendPreviewCoroutine(intensity) }
    }
}

/** Stores the intensity; zero shows the original image, anything else renders a new preview. */
internal suspend fun ContrastViewModel.updateContrastIntensity(intensity: Float) {
    // The value is saved before the zero check, so zero is stored too.
    savedStateHandle.set("INTENSITY_KEY", intensity)
    if (intensity == 0.0f) {
        filteredImage.value = originalImage
    } else {
        withContext(defaultDispatcher) { contrastPreview(intensity) }
    }
}
