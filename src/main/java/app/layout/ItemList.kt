package app.layout

import app.dispatch.MediaRouteState

/** The Me screen's tab list state: [state].pageState is the index of the tab shown. */
class ItemList(@JvmField val state: ItemListState)

class ItemListState(@JvmField val pageState: MediaRouteState)
