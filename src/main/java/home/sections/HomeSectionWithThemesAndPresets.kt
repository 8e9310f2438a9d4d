/*
 * Pairs a home section with its themes and their presets.
 */
package home.sections

import app.content.model.HomeSectionEntity

data class HomeSectionWithThemesAndPresets(
    val section: HomeSectionEntity,
    val themes: List<ThemeWithPresets>
)
