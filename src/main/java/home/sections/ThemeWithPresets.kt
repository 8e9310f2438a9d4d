/*
 * Pairs a preset theme with the presets that belong to it.
 */
package home.sections

import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity

data class ThemeWithPresets(
    val theme: PresetThemeEntity,
    val presets: List<PresetEntity>
)
