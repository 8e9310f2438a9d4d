package smooth

import app.navgraph.NavGraph

/** The nav graph of the smooth (skin) tool (the route is fixed; the start destination is the caller's). */
class SmoothGraph(override val startDestination: app.destinations.AppDestination) : NavGraph {
    override val routeName: String = "SmoothGraph"
}
