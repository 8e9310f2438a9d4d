/*
 * Describes a navigation graph with a fixed route name and a start destination supplied at
 * construction.
 */
package app.permission.nav

import app.navigation.DestinationSpec
import destinations.NavDestination
import graphs.NavGraph

class PermissionDeniedDialogGraph(
    private val startDestination: DestinationSpec,
) : NavGraph {

    override fun getRouteName(): String {
        return "PermissionDeniedDialogGraph"
    }

    /**
     * The DestinationSpec is returned as the graph's NavDestination.
     */
    override fun getStartDestination(): NavDestination {
        return startDestination
    }
}
