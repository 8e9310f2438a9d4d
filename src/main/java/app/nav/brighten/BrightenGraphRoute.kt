package app.nav.brighten

import app.navgraph.NavGraph

/** The nav graph of the brighten tool (the route is fixed; the start destination is the caller's). */
class BrightenGraphRoute(override val startDestination: app.destinations.AppDestination) : NavGraph {
    override val routeName: String = "BrightenGraph"
}
