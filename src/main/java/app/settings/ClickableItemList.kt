/*
 * Stores title resource, icon resource and click action triples in insertion order.
 */
package app.settings

import app.render.DeferredAction

class ClickableItemList {
    val items = ArrayList<Triple<Int, Int, DeferredAction>>()

    fun addItem(titleResId: Int, iconResId: Int, onClick: DeferredAction) {
        items.add(Triple(titleResId, iconResId, onClick))
    }
}
