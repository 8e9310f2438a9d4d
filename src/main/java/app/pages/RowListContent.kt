/*
 * Feeds the saved theme list to the scope's q as a count, a key function, a content-type function
 * and content wrapping PageItemContent. For kind 0 and any other kind, the same steps run with
 * different key factories and tag numbers.
 */
package app.pages

import app.dispatch.a1_2
import app.dispatch.i1_2
import actions.ListItemKeyFactory
import i3.r_2
import indexing.IndexedKeyFunction
import keys.PresetKeyFactory
import kotlinx.coroutines.CoroutineScope
import listing.ListItemContentFactory
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import state.SavedState
import app.mescreen.pager.e_2
import app.mescreen.pager.o_2

/**
 * The scope field is the CoroutineScope passed on to each row. It is distinct from the e_2
 * parameter of invoke.
 */
class RowListContent(
    @JvmField val listHolder: SavedState<List<PresetThemeUiModel>>?,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val items: List<PresetUiModel>,
    @JvmField val scope: CoroutineScope,
    @JvmField val listState: o_2,
    @JvmField val style: i1_2,
    @JvmField val kind: Int
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // A null holder or null data gives an empty list, so q gets a count of 0.
        val list = listHolder?.data ?: emptyList()

        if (kind == 0) {
            val keyFactory = ListItemKeyFactory(6)
            val count = list.size
            val key = a1_2(9, keyFactory, list)
            val contentType = ListItemContentFactory(list, 6)
            // this.scope is the CoroutineScope field, not the shadowing invoke parameter. Dropping
            // "this." would pass the wrong object.
            val pageItemContent = PageItemContent(list, onSelect, items, this.scope, listState, style, 0)

            // Both branches wrap the content with the same r_2 id 802480018 and true.
            scope.q(count, key, contentType, r_2(802480018, pageItemContent, true))
        } else {
            // Any kind other than 0 uses PresetKeyFactory and IndexedKeyFunction in place of
            // ListItemKeyFactory and a1_2.
            val keyFactory = PresetKeyFactory(27)
            val count = list.size
            val key = IndexedKeyFunction(2, keyFactory, list)
            val contentType = ListItemContentFactory(list, 21)
            val pageItemContent = PageItemContent(list, onSelect, items, this.scope, listState, style, 1)

            scope.q(count, key, contentType, r_2(802480018, pageItemContent, true))
        }
    }
}
