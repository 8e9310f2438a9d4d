/*
 * Turns a preset tap into one OnPresetClick event, carrying the theme, its section's tool, its
 * analytics event and the positions, and passes it to the callback.
 */
package app.effects

import app.compose.route.OnPresetClick
import ui.model.HomeSectionUiModel
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel

internal class PresetSelectionAction(
    private val callback: (OnPresetClick) -> Unit,
    private val presetItem: PresetThemeUiModel,
    private val presetGroup: HomeSectionUiModel,
    private val position: Int,
    private val size: Int,
    private val tag: String
) : (PresetUiModel, Int) -> Unit {
    /**
     * intValue becomes the item position. The category falls back to title when originalTitle is null.
     */
    override fun invoke(preset: PresetUiModel, intValue: Int) {
        // sectionPosition, totalItems and featureType are fixed at construction, not taken from
        // the tap: position 2 with size 10 reports those same values for every preset in the row.
        callback(
            OnPresetClick(
                preset = preset,
                presetThemeName = presetItem.title,
                tool = presetGroup.tool,
                sectionTitle = presetItem.originalTitle ?: presetItem.title,
                eventName = presetGroup.analyticsEvent,
                sectionPosition = position,
                itemPosition = intValue,
                totalItems = size,
                featureType = tag
            )
        )
    }
}
