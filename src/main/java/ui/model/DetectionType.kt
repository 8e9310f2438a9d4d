package ui.model

/** A home section's ui type (HomeSectionUiModel.uiType): the preset type its presets show as, as its readers compare it. */
typealias DetectionType = PresetType
