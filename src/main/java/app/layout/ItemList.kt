package app.layout

import app.dispatch.MediaRouteState

/** The Me screen's tab list state: [state].pageState is the index of the tab shown. */
class ItemList(@JvmField val state: ItemListState) {
    /** The holder of the shown tab ([state]), under the name app.avatars.jobs.AvatarSuspendWorker kind 11 reads it by. */
    val owner: ItemListState get() = state

    /** Shows the tab at [index]; the Me screen's pager follows the shown tab. */
    fun scrollTo(index: Int) {
        state.pageState.intValue = index
    }
}

class ItemListState(@JvmField val pageState: MediaRouteState) {
    /** The shown tab's index ([pageState]), as AvatarSuspendWorker kind 11 reads it. */
    val state: MediaRouteState get() = pageState
}
