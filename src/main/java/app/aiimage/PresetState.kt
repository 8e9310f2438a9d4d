package app.aiimage

import kotlinx.coroutines.flow.MutableStateFlow
import ui.model.PresetUiModel

/** The preset an AI image is made with, once the user picked one on its screen ([selectedItem]). */
class PresetState {
    val selectedItem = MutableStateFlow<PresetUiModel?>(null)
}

/** Picks the preset of a [PresetState] (of the theme [themeId], when known). */
class PresetSelector(private val state: PresetState) {
    fun select(themeId: Long?, preset: PresetUiModel?) {
        state.selectedItem.value = preset
    }
}
