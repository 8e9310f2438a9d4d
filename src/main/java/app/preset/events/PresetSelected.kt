package app.preset.events

import app.drawing.FilterEvent
import ui.model.PresetUiModel

/** The chosen preset, handed to a screen's callback (SwitchedFunction's last kind). */
data class PresetSelected(val preset: PresetUiModel) : FilterEvent()
