package app.navigation.graphs

import app.navigation.routes.NavRoute

/** A nested navigation graph: its route and the destination it starts at. */
interface NavGraphSpec : NavHostGraph {
    override fun startDestination(): NavRoute

    fun getRoute(): String

    override fun route(): String = getRoute()
}
