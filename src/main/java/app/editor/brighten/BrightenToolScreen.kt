package app.editor.brighten

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.editor.SliderToolScreen
import kotlinx.coroutines.flow.StateFlow

/** The brighten tool: the preview and its intensity slider (0 shows the original). */
@Composable
internal fun BrightenToolScreen(
    previewImage: () -> Bitmap?,
    intensity: () -> Float,
    onIntensityChange: (Float) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
) = SliderToolScreen(previewImage, intensity, 0f..1f, onIntensityChange, onClose, onApply)

// The names the screen's caller uses for the view model's members.
internal val BrightenViewModel.previewImage: StateFlow<Bitmap?> get() = filteredImageState
internal val BrightenViewModel.intensity: StateFlow<Float> get() = intensityState
internal fun BrightenViewModel.setIntensity(value: Float) { intensityFlow.value = value }
internal fun BrightenViewModel.finishTool() = applyBrighten()
