/*
 * Exposes the given start destination as the nav graph root, under the fixed route name
 * AiImageGraph.
 */
package app.navigation.aiimage

import app.destinations.AppDestination
import navdestination.NavDestination
import navgraph.NavGraph

class AiImageGraph(
    private val startDestination: AppDestination
) : NavGraph {

    override val routeName: String = "AiImageGraph"

    override val navGraph: NavDestination = startDestination
}
