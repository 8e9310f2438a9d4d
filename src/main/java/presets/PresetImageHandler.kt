package presets

import android.net.Uri
import androidx.compose.runtime.State
import app.enhance.ui.ScreenDestinationRenderer

/**
 * The presets screen's photo for a preset ([kind] 0 from the media picker, 1 from the camera): the
 * preset (what the pick was for) opens over it, in the chosen theme (ScreenDestinationRenderer.openPreset).
 */
class PresetImageHandler(
    private val renderer: ScreenDestinationRenderer,
    private val editorDirections: editor.EditorDirections,
    private val selectedTheme: State<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(images: Any?, album: Any?, preset: Any?) {
        val image = (images as List<*>).firstOrNull() as Uri? ?: return
        val theme = selectedTheme.value as presetmodels.PresetTheme? ?: return
        ScreenDestinationRenderer.openPreset(renderer, theme, image, image, image, preset as presetdata.Preset? ?: return, editorDirections)
    }
}
