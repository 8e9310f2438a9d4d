/*
 * Event that carries the preset the user picked, as a BaseEvent subclass.
 */
package talnerix

import ui.model.PresetUiModel

data class OnPresetSelected(val preset: PresetUiModel) : BaseEvent()
