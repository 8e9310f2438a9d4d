package sharpen

import app.navgraph.NavGraph

/** The nav graph of the sharpen tool (the route is fixed; the start destination is the caller's). */
class SharpenGraph(override val startDestination: app.destinations.AppDestination) : NavGraph {
    override val routeName: String = "SharpenGraph"
}
