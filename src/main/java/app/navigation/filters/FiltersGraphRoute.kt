package app.navigation.filters

import app.destinations.AppDestination
import graphs.NavGraphSpec
import routes.NavRoute

class FiltersGraphRoute(override val startDestination: AppDestination): NavGraphSpec {
    /**
     * The graph's route is its start destination, and its name is fixed.
     */
    override fun getRoute(): NavRoute = startDestination
    override fun getGraphName(): String = "FiltersGraph"
}
