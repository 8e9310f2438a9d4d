/*
 * Registers one SelectableItemRow per preset with the scope's q, with a key function and a content
 * type. Kind chooses the tags and the null handling.
 */
package app.pages

import app.dispatch.a1_2
import actions.ListItemKeyFactory
import i3.r_2
import listing.ListItemContentFactory
import ui.model.PresetUiModel
import app.mescreen.pager.e_2

class SelectableRowItems(
    @JvmField val items: List<PresetUiModel>?,
    @JvmField val selected: PresetUiModel,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val kind: Int
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        if (kind == 0) {
            // Kind 0 treats null items as an empty list with count 0.
            val list = items ?: emptyList()
            val keyFactory = ListItemKeyFactory(5)
            val count = list.size
            val key = a1_2(10, keyFactory, list)
            val contentType = ListItemContentFactory(list, 7)
            val factory = SelectableItemRow(list, selected, onSelect, 0)

            // Both branches wrap rows with r_2 id 802480018 and true.
            scope.q(count, key, contentType, r_2(802480018, factory, true))
        } else {
            val keyFactory = ListItemKeyFactory(7)
            // Other kinds require non-null items. A null list throws NullPointerException here.
            val list = items!!
            val count = list.size
            val key = a1_2(11, keyFactory, list)
            val contentType = ListItemContentFactory(list, 8)
            val factory = SelectableItemRow(list, selected, onSelect, 1)

            scope.q(count, key, contentType, r_2(802480018, factory, true))
        }
    }
}
