package app.navgraph

import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute

/**
 * A navigation graph of the app, as the dependency component keys its destination entries by it:
 * the route the graph is registered under and the destination it starts at.
 */
interface NavGraph : NavHostGraph {
    val startDestination: Any

    val routeName: String

    override fun route(): String = routeName

    override fun startDestination(): NavRoute = startDestination as NavRoute
}
