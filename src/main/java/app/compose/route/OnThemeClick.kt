/*
 * ComposableRoute event pairing a clicked theme id with a PresetType.
 */
package app.compose.route

import ui.model.PresetType

data class OnThemeClick(val themeId: Long, val presetUiType: PresetType) :
    ComposableRoute
