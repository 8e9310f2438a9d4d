/*
 * Navigation graph named FiltersGraph that starts at the destination passed to its constructor.
 */
package navgraph.filters

import app.destinations.AppDestination
import nav.destination.NavDestination
import nav.graph.NavGraph

class FiltersNavGraph(
    @JvmField val startDestination: AppDestination
) : NavGraph {
    override val name: String = "FiltersGraph"
    override fun getStartDestination(): NavDestination = startDestination
}
