/*
 * Navigation graph with a fixed route name, starting at whichever destination is passed in.
 */
package app.crop

import app.destinations.AppDestination
import navgraph.NavGraphSpec
import navroute.NavRoute

class CropNavGraph(private val startDestination: AppDestination) : NavGraphSpec {
    override fun route() = "CropGraph"
    override fun startRoute(): NavRoute = startDestination
}
