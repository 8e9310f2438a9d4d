package homegraph

import app.navgraph.NavGraph

/**
 * The home graph, one of the three graphs the app starts at (StartupNavigation, as HomeGraph).
 */
class HomeRoute(override val startDestination: Any) : NavGraph {
    override val routeName: String
        get() = "HomeGraph"
}
