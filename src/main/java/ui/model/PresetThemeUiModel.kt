/*
 * Holds one preset theme with its title, boost cost and presets.
 */
package ui.model

data class PresetThemeUiModel(
    val id: Long,
    val title: String?,
    val originalTitle: String?,
    val boostCost: Int,
    val presets: ArrayList<PresetUiModel>,
)
