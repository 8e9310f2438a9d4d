/*
 * Wraps a ListStateSnapshot of listState with l_2.J and passes the result to its c, along with an
 * ObserveItemsCollector that holds the items, saved theme list and selection callback.
 */
package app.pages

import app.dispatch.l_2
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import state.SavedState
import app.mescreen.pager.o_2

// Collects snapshots of the list state and hands them to the collector.
suspend fun observeItemsSuspend(
    listState: o_2,
    items: List<PresetUiModel>?,
    listHolder: SavedState<List<PresetThemeUiModel>>?,
    onSelect: Function1<Any?, Unit>,
    kind: Int
) {
    // The kind only changes the tags: snapshot tag 0 with collector tag 0, or snapshot tag 6 with
    // collector tag 1.
    if (kind == 0) {
        val flow = l_2.J(ListStateSnapshot(listState, 0))
        val collector = ObserveItemsCollector(items, listHolder, onSelect, 0)
        flow.c(collector)
    } else {
        val flow = l_2.J(ListStateSnapshot(listState, 6))
        val collector = ObserveItemsCollector(items, listHolder, onSelect, 1)
        flow.c(collector)
    }
}
