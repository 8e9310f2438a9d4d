/*
 * Screen intent carrying the preset the user picked.
 */
package app.brarelor

import ui.model.PresetUiModel

data class OnPresetSelected(
    val preset: PresetUiModel
) : AvatarScreenEntry
