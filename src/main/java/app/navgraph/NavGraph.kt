package app.navgraph

import app.navigation.routes.NavRoute

/**
 * A navigation graph of the app, as the dependency component keys its destination entries by it:
 * the route the graph is registered under and the destination it starts at.
 */
interface NavGraph {
    val startDestination: Any

    val routeName: String

    /** The route of the nested graph (NavHostBuilder's form). */
    fun route(): String = routeName

    /** The destination the nested graph starts at (NavHostBuilder's form). */
    fun startDestination(): NavRoute = startDestination as NavRoute
}
