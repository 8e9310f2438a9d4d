/*
 * Exposes an AppNavGraph as a NavGraphSpec with the fixed route "QaGraph", using that graph as its
 * start destination.
 */
package app.navigation.graph

import app.navigation.graphs.NavGraphSpec
import app.navigation.qa.AppNavGraph
import app.navigation.routes.NavRoute

class AppNavGraphWrapper(val startDestination: AppNavGraph) : NavGraphSpec {
    override fun startDestination(): NavRoute = startDestination

    override fun getRoute(): String = "QaGraph"
}
