/*
 * Declares a navigation graph with the fixed route "AiGenerationGraph" that starts at the
 * destination given to its constructor.
 */
package app.aigeneration2

import app.destinations.AppDestination
import app.nav.NavGraph
import app.routes.NavDestination

class AiGenerationGraph(
    @JvmField val startDestination: AppDestination
) : NavGraph {
    override val route: String
        get() = "AiGenerationGraph"

    override fun getStartDestination(): NavDestination {
        return startDestination
    }
}
