package blur

import app.navgraph.NavGraph

/** The nav graph of the blur background tool (the route is fixed; the start destination is the caller's). */
class BlurGraph(override val startDestination: app.navigation.destination.DestinationConfig) : NavGraph {
    override val routeName: String = "BlurGraph"
}
