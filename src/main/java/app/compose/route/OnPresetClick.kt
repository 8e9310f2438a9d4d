/*
 * ComposableRoute event describing a clicked preset with its tool, optional labels, and its
 * positions within the section and list.
 */
package app.compose.route

import ui.model.PresetTool
import ui.model.PresetUiModel

data class OnPresetClick(
    val preset: PresetUiModel,
    val presetThemeName: String?,
    val tool: PresetTool,
    val sectionTitle: String?,
    val eventName: String?,
    val sectionPosition: Int,
    val itemPosition: Int,
    val totalItems: Int,
    val featureType: String?
) : ComposableRoute
