/*
 * Describes the filters navigation graph: its route is the start destination itself and its name
 * is fixed.
 */
package app.navigation.filters

import app.navigation.destination.EnhancedDestination
import graphs.NavGraphSpec
import routes.NavRoute

class FiltersGraphRoute(private val startDestination: EnhancedDestination): NavGraphSpec {
    override fun getRoute(): NavRoute = startDestination
    override fun getGraphName(): String = "FiltersGraph"
}
