package colorize

import app.navgraph.NavGraph

/** The nav graph of the colorize tool (the route is fixed; the start destination is the caller's). */
class ColorizeGraph(override val startDestination: app.destinations.AppDestination) : NavGraph {
    override val routeName: String = "ColorizeGraph"
}
