// The app's nav graph under the name CropNavGraph implements: its route and the destination it starts at (startRoute).
package navgraph

import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute

interface NavGraphSpec : NavHostGraph {
    fun startRoute(): NavRoute

    override fun startDestination(): NavRoute = startRoute()
}
