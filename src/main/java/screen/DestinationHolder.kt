package screen

import app.navigation.routes.NavRoute

/** A holder of the destination a navigator returns to (app.coroutines.DispatchingCollector kind 4 navigates to its route). */
interface DestinationHolder {
    val destination: NavRoute
}
