package app.navigation.graphs

import app.navigation.routes.NavRoute

/** A nested navigation graph: its route and the destination it starts at. */
interface NavGraphSpec {
    fun startDestination(): NavRoute

    fun getRoute(): String
}
