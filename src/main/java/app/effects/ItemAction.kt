package app.effects

import ui.model.PresetUiModel

/**
 * A preset item's tap in the first commit's lazy-list item contents (ListItemContent and ListItemSection):
 * hands the item's [preset] and its [index] in the list to [action]. [kind] tells the three call sites apart
 * (0: ListItemContent's selectable item, 1: ListItemSection's button, 2: ListItemContent's preview card); each
 * tap does the same.
 */
class ItemAction(
    private val action: (PresetUiModel, Int) -> Unit,
    private val preset: PresetUiModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = action(preset, index)
}
