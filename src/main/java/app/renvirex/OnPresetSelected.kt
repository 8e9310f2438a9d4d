/*
 * Data-class event holding one PresetUiModel; two instances with equal presets are equal.
 */
package app.renvirex

import ui.model.PresetUiModel

data class OnPresetSelected(
    @JvmField val preset: PresetUiModel
) : ThumbnailCache()
