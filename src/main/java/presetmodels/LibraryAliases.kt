// The merged nav renderer's name of a presets theme (the looks screen's category: its presets, title, analytics name and tool).
package presetmodels

typealias PresetTheme = preset.PresetCategoryModel
