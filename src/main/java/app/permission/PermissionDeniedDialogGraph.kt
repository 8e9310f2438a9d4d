package app.permission

import app.navigation.destinations.DestinationDescriptor
import navgraph.NavGraphSpec
import navroute.NavRoute

/**
 * Destination Graph for Permission Denied dialog.
 *
 * @property startDestination Start destination of graph.
 */
class PermissionDeniedDialogGraph(@JvmField val startDestination: DestinationDescriptor): NavGraphSpec {

    override fun getStartDestination(): NavRoute {
        return startDestination
    }

    /**
     * A fixed name identifies this graph; changing it changes the graph's route.
     */
    override fun getRoute(): String {
        return "PermissionDeniedDialogGraph"
    }

}
