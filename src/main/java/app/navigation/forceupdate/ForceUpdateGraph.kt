/*
 * Nav graph named ForceUpdateGraph whose root destination is simply the destination spec passed
 * in.
 */
package app.navigation.forceupdate

import app.navigation.DestinationSpec
import navdestination.NavDestination
import navgraph.NavGraph

class ForceUpdateGraph(
    private val startDestination: DestinationSpec,
) : NavGraph {

    override val routeName: String = "ForceUpdateGraph"

    override val navGraph: NavDestination = startDestination
}
