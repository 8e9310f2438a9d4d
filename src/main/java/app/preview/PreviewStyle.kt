package app.preview

import app.drawing.FilterEvent
import ui.model.PresetUiModel

/**
 * Selected preview style.
 */
data class PreviewStyle(
    val presetUiModel: PresetUiModel,
) : FilterEvent()
