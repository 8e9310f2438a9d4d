/*
 * Collects clickable entries in insertion order; each entry pairs an icon id, a label id and its
 * action.
 */
package app.colorize

import app.beforeafter.ActionRunner
import app.items.ClickableItem

class ClickableItemList {
    @JvmField
    val items = ArrayList<ClickableItem>()

    fun addItem(iconId: Int, labelId: Int, onClick: ActionRunner) {
        val clickableItem = ClickableItem(iconId, labelId, onClick)
        items.add(clickableItem)
    }
}
