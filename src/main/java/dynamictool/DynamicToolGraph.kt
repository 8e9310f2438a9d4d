package dynamictool

import app.destinations.AppDestination
import navdestination.NavDestination
import navgraph.NavGraph

/** The dynamic tool's graph (the Dagger module's DynamicToolGraph): its start destination DynamicToolDestination, nothing nested. */
class DynamicToolGraph(private val startDestination: AppDestination) : NavGraph {
    override val routeName: String = "DynamicToolGraph"

    override val navGraph: NavDestination = startDestination
}
