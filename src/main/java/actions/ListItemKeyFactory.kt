package actions

import ui.model.PresetUiModel

/** The key of a lazy list's item, by [kind]: kinds 5 and 7 (the preset rows of app.pages.SelectableRowItems) key a preset by its id. */
class ListItemKeyFactory(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as PresetUiModel).id
}
