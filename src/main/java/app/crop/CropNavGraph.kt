package app.crop

import app.navigation.destination.EnhancedDestination
import navgraph.NavGraphSpec
import navroute.NavRoute

/**
 * The route is always "CropGraph"; only the start destination varies.
 */
class CropNavGraph(private val startDestination: EnhancedDestination) : NavGraphSpec {
    override fun route() = "CropGraph"
    override fun startRoute(): NavRoute = startDestination
}
