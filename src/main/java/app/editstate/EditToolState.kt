package app.editstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The presets a result screen's tool has taken (PhotoActionContinuation's caseFive: the AI image result's seedream grid
 * takes the preset names its model list offers, once). The entry holds it as its DialogHost's tool state.
 */
class EditToolState {
    private val presetsState = MutableStateFlow<List<String>>(emptyList())

    /** The preset names applied last. */
    val presets: StateFlow<List<String>> = presetsState

    fun applyPresets(names: List<String>) {
        presetsState.value = names
    }
}
