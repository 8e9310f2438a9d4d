/*
 * Navigation graph with a fixed route name whose start destination is the one passed in at
 * construction.
 */
package app.permissions

import destination.NavDestination
import graph.NavGraph
import startdestination.StartDestination

class PermissionsRationaleGraph(val defaultRoute: StartDestination) : NavGraph {
    override val route: String get() = "PermissionsRationaleGraph"
    override val startDestination: NavDestination get() = this.defaultRoute
}
