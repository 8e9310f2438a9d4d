// The app's nav graph under the name AiImageGraph, ForceUpdateGraph and ValmerenNavGraph implement:
// each gives its route as routeName or route, and its start destination as navGraph.
package navgraph

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val routeName: String get() = route

    val route: String get() = routeName

    val navGraph: Any

    override fun route(): String = routeName

    override fun startDestination(): app.navigation.routes.NavRoute = navGraph as app.navigation.routes.NavRoute
}
