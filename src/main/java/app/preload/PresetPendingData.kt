/*
 * Holds a pending preset with its type, theme and event names.
 */
package app.preload

import ui.model.PresetType
import ui.model.PresetUiModel

data class PresetPendingData(val preset: PresetUiModel, val presetType: PresetType, val themeName: String, val eventName: String)
