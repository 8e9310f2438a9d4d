/*
 * Declares the nav graph named LimitErrorDialogGraph, which starts at whichever destination
 * descriptor is passed in.
 */
package app.navigation.graph2

import app.navigation.destinations.DestinationDescriptor
import navgraphspec.NavGraphSpec
import navroute.NavRoute

class LimitErrorDialogGraph(@JvmField val startDestination: DestinationDescriptor) : NavGraphSpec {
    override val route: String
        get() = "LimitErrorDialogGraph"

    override val startRoute: NavRoute
        get() = startDestination
}
