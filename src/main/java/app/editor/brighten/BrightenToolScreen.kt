package app.editor.brighten

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.editor.SliderToolScreen

/** The brighten tool: the preview and its intensity slider (0 shows the original). */
@Composable
internal fun BrightenToolScreen(
    previewImage: () -> Bitmap?,
    intensity: () -> Float,
    onIntensityChange: (Float) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
) = SliderToolScreen(previewImage, intensity, 0f..1f, onIntensityChange, onClose, onApply)
