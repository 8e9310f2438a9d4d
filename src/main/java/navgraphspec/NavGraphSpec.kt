// The app's nav graph under the name LimitErrorDialogGraph implements: its route and start destination as properties.
package navgraphspec

import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute

interface NavGraphSpec : NavHostGraph {
    val route: String

    val startRoute: NavRoute

    override fun route(): String = route

    override fun startDestination(): NavRoute = startRoute
}
