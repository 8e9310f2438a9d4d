/*
 * Navigation graph named MivoViaGraph that starts at the destination passed to its constructor.
 */
package navgraph.ai

import app.destinations.AppDestination
import nav.destination.NavDestination
import nav.graph.NavGraph

class MivoViaNavGraph(
    @JvmField val startDestination: AppDestination
) : NavGraph {
    override val name: String = "MivoViaGraph"
    override fun getStartDestination(): NavDestination = startDestination
}
