/*
 * Supplies the given destination and the fixed route name ValmerenGraph as a NavGraph.
 */
package valmeren.navigation

import app.destinations.AppDestination
import navgraph.NavGraph

class ValmerenNavGraph(
    override val navGraph: AppDestination,
) : NavGraph {
    override val route: String
        get() = "ValmerenGraph"
}
