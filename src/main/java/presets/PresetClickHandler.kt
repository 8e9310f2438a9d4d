package presets

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.enhance.ui.ScreenDestinationRenderer

/**
 * A preset tapped on the presets screen: logged and marked used; a preset that costs boosts is
 * first confirmed by a free user ([pendingPreset]: the dialog) unless confirmed before
 * ([pendingImage] holds the confirmed one); then the photo picker opens for it.
 */
class PresetClickHandler(
    private val renderer: ScreenDestinationRenderer,
    private val presetsViewModel: app.preload.PresetsViewModel,
    private val analytics: AnalyticsViewModel,
    private val editorDirections: editor.EditorDirections,
    private val launchRequest: stable.LaunchRequest,
    private val imagePicker: screentracking.ImagePicker,
    private val statusViewModel: PresetStatusViewModel,
    private val selectedTheme: State<Any?>,
    private val selectedIndex: State<Any?>,
    private val premium: State<Any?>,
    private val pendingPreset: MutableState<Any?>,
    private val pendingImage: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        val preset = clicked as presetdata.Preset
        val theme = selectedTheme.value as presetmodels.PresetTheme?
        analytics.logEvent("preset_clicked", mapOf("preset" to preset.name, "theme" to theme?.eventName, "theme_index" to selectedIndex.value))
        statusViewModel.markUsed(preset.id)
        if (premium.value != true && preset.boostCost > 0 && pendingImage.value != preset) {
            pendingPreset.value = preset
            return
        }
        launchRequest.payload = preset
        launchRequest.analyticsLocation = "presets_screen"
        imagePicker.launch()
    }
}
