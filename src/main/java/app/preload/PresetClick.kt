package app.preload

import ui.model.PresetUiModel

/** A tap on a looks screen's [preset] behind the plan (SwitchedFunction's kind 13 opens the paywall for it). */
class PresetClick(@JvmField val preset: PresetUiModel) : TabClickEvent
