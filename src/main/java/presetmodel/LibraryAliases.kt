// The presets screen's category (PresetScreenContent kind 0's title) under the name it reads, joined to the app's.
package presetmodel

typealias PresetCategory = preset.PresetCategoryModel
