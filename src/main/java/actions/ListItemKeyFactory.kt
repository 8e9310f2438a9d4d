package actions

import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel

/**
 * The key of a lazy list's item, by [kind]: kinds 5 and 7 (the preset rows of app.pages.SelectableRowItems) key a preset
 * by its id, kind 18 (home's sections, app.home2.HomeSectionsContent) a section's theme by its id.
 */
class ListItemKeyFactory(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (kind == 18) (item as PresetThemeUiModel).id else (item as PresetUiModel).id
}
