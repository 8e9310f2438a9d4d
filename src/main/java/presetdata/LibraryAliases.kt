// The merged nav renderer's name of a preset.
package presetdata

typealias Preset = ui.model.PresetUiModel
